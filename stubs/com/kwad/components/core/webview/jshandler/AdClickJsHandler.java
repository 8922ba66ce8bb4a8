// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.AdClickJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class AdClickJsHandler {
    public AdClickJsHandler() {}
    public AdClickJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0, com.kwad.components.core.download.helper.ApkDownloadHelper p1, com.kwad.sdk.core.webview.bridge.callback.AdActionCallback p2, int p3) {}
}
