// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.TkScreenHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma;

public class TkScreenHandler {
    public TkScreenHandler() {}
    public void notifyInfoChanged(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo p0) {}
    public void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
}
