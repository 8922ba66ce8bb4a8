// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaPageInfo {
    public boolean hideTitleBar;
    public java.lang.String title;
    public java.lang.String url;
    public TachikomaPageInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
}
