// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.base.JsonParseable: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.base;

public class JsonParseable implements com.kwad.sdk.core.JsonModel {
    public JsonParseable() {}
    public void parseJson(org.json.JSONObject p0) {}
    public void afterParseJson(org.json.JSONObject p0) {}
    public void afterToJson(org.json.JSONObject p0) {}
    public java.lang.Object parseJson(java.lang.Object p0) { return null; }
}
