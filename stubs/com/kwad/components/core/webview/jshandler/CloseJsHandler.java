// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.CloseJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class CloseJsHandler {
    public CloseJsHandler() {}
    public CloseJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0) {}
    public static class CloseResult {
        public CloseResult() {}
        public CloseResult(com.kwad.sdk.core.response.model.AdResultData p0) {}
    }
}
