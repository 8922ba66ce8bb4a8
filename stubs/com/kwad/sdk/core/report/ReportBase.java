// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.report.ReportBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.report;

public class ReportBase {
    public ReportBase() {}
    public ReportBase(android.content.Context p0, java.lang.String p1, int p2, java.lang.String p3) {}
}
