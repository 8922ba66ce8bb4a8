// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.TkFlagHolder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class TkFlagHolder {
    public boolean flag;
    public TkFlagHolder() {}
    public void parseJson(org.json.JSONObject p0) {}
}
