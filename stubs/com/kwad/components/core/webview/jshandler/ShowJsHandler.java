// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ShowJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class ShowJsHandler {
    public ShowJsHandler() {}
    public ShowJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0) {}
}
