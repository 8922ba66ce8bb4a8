// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.model.PopupModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.model;

public class PopupModel {
    public PopupModel() {}
    public void parseJson(org.json.JSONObject p0) {}
}
