// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.WebViewConfigHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class WebViewConfigHandler {
    public WebViewConfigHandler() {}
    public static class WebViewConfig {
        public int status;
        public WebViewConfig() {}
    }
}
