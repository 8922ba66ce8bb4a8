// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.playable.PlayableBridge: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.playable;

public class PlayableBridge {
    public PlayableBridge() {}
    public void load() {}
    public void release() {}
    public void pause() {}
    public void sendSource(com.kwad.components.core.playable.PlayableSource p0) {}
    public boolean opened() { return false; }
    public java.lang.Object setClickCallback(com.kwad.components.core.webview.jshandler.ClickJsHandler.Callback p0) { return null; }
    public java.lang.Object setWebViewListener(com.kwad.sdk.core.webview.KsAdWebView.WebViewListener p0) { return null; }
    public void init(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.Object p2) {}
    public long getLoadTime() { return 0L; }
}
