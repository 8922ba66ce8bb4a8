// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaSoundState {
    public java.lang.Object isMuted;
    public boolean mute;
    public java.lang.Object muted;
    public TachikomaSoundState() {}
    public void parseJson(org.json.JSONObject p0) {}
}
