// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.report.ReportSender: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.report;

public class ReportSender {
    public ReportSender() {}
    public static void send(com.kwad.sdk.core.report.ReportDetail p0) {}
    public static void send(com.kwad.sdk.core.report.ReportDetail p0, boolean p1) {}
}
