// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.api.ErrorReportService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.api;

public class ErrorReportService {
    public ErrorReportService() {}
    public void gatherException(java.lang.RuntimeException p0) {}
}
