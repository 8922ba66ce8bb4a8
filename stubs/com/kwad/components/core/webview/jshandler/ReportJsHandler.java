// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ReportJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class ReportJsHandler {
    public ReportJsHandler() {}
    public ReportJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0) {}
}
