// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaPageState: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaPageState {
    public long duration;
    public boolean hasError;
    public boolean loadFinished;
    public long loadTime;
    public int showTime;
    public TachikomaPageState() {}
    public void parseJson(org.json.JSONObject p0) {}
}
