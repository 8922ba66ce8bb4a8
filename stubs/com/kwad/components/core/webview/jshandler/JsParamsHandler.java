// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.JsParamsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class JsParamsHandler {
    public JsParamsHandler() {}
    public static class JsParams {
        public int code;
        public boolean enabled;
        public java.lang.String name;
        public com.kwad.sdk.core.webview.jshandler.model.WebViewPageInfo pageInfo;
        public JsParams() {}
    }
    public static class WebViewJsParams {
        public java.lang.String data;
        public WebViewJsParams() {}
    }
}
