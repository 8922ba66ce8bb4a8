// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.report.ReportInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.report;

public class ReportInfo {
    public java.lang.String reportContent;
    public ReportInfo() {}
}
