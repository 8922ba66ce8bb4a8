// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.report.ReportEvent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.report;

public class ReportEvent {
    public long creativeId;
    public long llsid;
    public int rank;
    public int score;
    public java.lang.String source;
    public ReportEvent() {}
}
