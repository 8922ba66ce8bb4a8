// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.JsonParseable: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

public class JsonParseable {
    public JsonParseable() {}
    public void parseJson(org.json.JSONObject p0) {}
    public com.kwad.sdk.core.response.model.JsonParseable.ToJson toJson() { return null; }
    public void afterParseJson(org.json.JSONObject p0) {}
    public static class ToJson {
        public ToJson() {}
    }
}
