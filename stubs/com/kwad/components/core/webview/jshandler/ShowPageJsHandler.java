// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ShowPageJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class ShowPageJsHandler {
    public ShowPageJsHandler() {}
    public ShowPageJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0) {}
}
