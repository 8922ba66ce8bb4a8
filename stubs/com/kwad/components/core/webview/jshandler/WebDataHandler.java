// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.WebDataHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class WebDataHandler {
    public WebDataHandler() {}
    public static class WebData {
        public java.lang.String data;
        public WebData() {}
    }
}
