// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.TkBridgeHandler: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma;

public class TkBridgeHandler {
    public TkBridgeHandler() {}
    public void updateState(com.kwad.components.core.webview.tachikoma.model.TachikomaState p0) {}
    public void handleJsCall(java.lang.String p0, com.kwad.sdk.core.webview.jsbridge.HandlerCallback p1) {}
}
