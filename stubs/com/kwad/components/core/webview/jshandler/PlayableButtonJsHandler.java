// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.PlayableButtonJsHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class PlayableButtonJsHandler {
    private com.kwad.components.core.webview.jshandler.JsCallback callback;
    public PlayableButtonJsHandler() {}
    public PlayableButtonJsHandler(com.kwad.components.core.webview.jshandler.JsCallback p0) { this.callback = p0; }
    public void respond(boolean p0) {}
    public void onCall(com.kwad.components.core.webview.jshandler.PlayableButtonJsHandler p0, java.lang.String p1) { if (callback != null) callback.onCall(p0, p1); }
}
