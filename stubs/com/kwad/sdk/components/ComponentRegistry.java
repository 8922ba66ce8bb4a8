// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.components.ComponentRegistry: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.components;

public class ComponentRegistry {
    public ComponentRegistry() {}
    public void registerJsBridge(com.kwad.components.core.webview.tachikoma.handler.InfoHandler p0) {}
    public void register(com.kwad.components.ad.reward.status.StatusJsonHandler p0) {}
    public void registerJsHandler(com.kwad.components.core.webview.tachikoma.TkScreenHandler p0) {}
    public void registerJsHandler(com.kwad.components.core.webview.tachikoma.TkDataHandler p0) {}
    public java.lang.Object registerJsHandler(com.kwad.components.core.webview.jshandler.VideoEventJsHandler p0) { return null; }
    public void registerHandler(com.kwad.components.core.webview.tachikoma.TkBridgeHandler p0) {}
    public java.lang.Object register(com.kwad.components.core.webview.jshandler.WebDataUpdateHandler p0) { return null; }
    public java.lang.Object registerJsHandler(com.kwad.components.ad.reward.status.StatusJsHandler p0) { return null; }
    public java.lang.Object registerJsHandler(com.kwad.components.core.webview.jshandler.PlayableButtonJsHandler p0) { return null; }
    public void registerJsHandler(com.kwad.components.core.webview.tachikoma.TkCloseHandler p0) {}
}
