// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.jshandler.JsCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.jshandler;

public class JsCallback {
    public JsCallback() {}
    public void onCall(com.kwad.components.core.webview.jshandler.PlayableButtonJsHandler p0, java.lang.String p1) {}
}
