// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.ClickJsHandler: a plain stand-in with only the members the tree calls; the result listener stays with the handler.
package com.kwad.components.core.webview.jshandler;

public class ClickJsHandler {
    private final ClickResultListener listener;
    private final java.lang.String url;
    public ClickJsHandler(ClickResultListener listener, java.lang.String url) {
        this.listener = listener;
        this.url = url;
    }
    public static class JsResultModel {
        public java.lang.String errorMsg;
        public int status;
        public JsResultModel() {}
        public boolean isSuccess() { return false; }
    }
    public static interface ClickListener {
    }
    public static class ClickResultListener {
        public ClickResultListener() {}
        public void onClickResult(com.kwad.components.core.webview.jshandler.ClickJsHandler.JsResultModel p0) {}
    }
    public static class Callback {
        public Callback() {}
        public void onResult(com.kwad.components.core.webview.jshandler.ClickJsHandler.JsResultModel p0) {}
    }
}
