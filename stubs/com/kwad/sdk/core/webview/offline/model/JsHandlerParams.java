// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.webview.offline.model.JsHandlerParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.webview.offline.model;

public class JsHandlerParams {
    public java.lang.String callbackId;
    public java.lang.String data;
    public java.lang.String params;
    public java.lang.String tag;
    public JsHandlerParams() {}
    public void parseJson(org.json.JSONObject p0) {}
}
