// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.InstallJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class InstallJsHandler {
    public InstallJsHandler() {}
    public InstallJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0, com.kwad.components.core.download.helper.ApkDownloadHelper p1, com.kwad.sdk.core.webview.bridge.callback.AdActionCallback p2) {}
}
