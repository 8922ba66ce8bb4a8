// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.JsonParseable: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class JsonParseable implements com.kwad.sdk.core.JsonModel {
    public JsonParseable() {}
    public void parseJson(org.json.JSONObject p0) {}
    public org.json.JSONObject toJson() { return null; }
    public void afterParseJson(org.json.JSONObject p0) {}
    public static class ToJson {
        public ToJson() {}
    }
}
