// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaConfig {
    public TachikomaConfig() {}
    public void parseJson(org.json.JSONObject p0) {}
}
