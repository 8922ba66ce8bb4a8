// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.CloseCardJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class CloseCardJsHandler {
    public CloseCardJsHandler() {}
    public CloseCardJsHandler(com.kwad.components.core.webview.jshandler.CloseCardJsHandler.CloseCardListener p0) {}
    public static class CloseCardListener {
        public CloseCardListener() {}
        public void onCloseCard(com.kwad.components.core.webview.jshandler.CloseCardJsHandler.JsTypeParams p0) {}
    }
    public static class JsTypeParams {
        public int index;
        public int type;
        public JsTypeParams() {}
    }
}
