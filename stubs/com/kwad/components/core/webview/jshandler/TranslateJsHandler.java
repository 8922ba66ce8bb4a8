// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.TranslateJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class TranslateJsHandler {
    public TranslateJsHandler() {}
    public TranslateJsHandler(com.kwad.sdk.core.webview.JsBridgeRegistrar p0, com.kwad.components.core.webview.jshandler.TranslateJsHandler.TranslationListener p1) {}
    public static class TranslationListener {
        public TranslationListener() {}
        public void onTranslation(com.kwad.components.core.webview.jshandler.TranslateJsHandler.TranslationParams p0) {}
    }
    public static class TranslationParams {
        public int bottomMargin;
        public int height;
        public TranslationParams() {}
    }
}
