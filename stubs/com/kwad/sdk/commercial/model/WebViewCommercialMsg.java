// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.model.WebViewCommercialMsg: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.model;

public class WebViewCommercialMsg {
    public java.lang.String category;
    public java.lang.String eventId;
    public org.json.JSONObject extraParam;
    public org.json.JSONObject msg;
    public java.lang.String primaryKey;
    public double rate;
    public java.lang.String suffixRatio;
    public java.lang.String tag;
    public WebViewCommercialMsg() {}
}
