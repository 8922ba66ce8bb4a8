// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.json.JsonParseable: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.json;

public class JsonParseable implements com.kwad.sdk.core.JsonModel {
    public JsonParseable() {}
    public org.json.JSONObject toJson() { return null; }
    public void parseJson(org.json.JSONObject p0) {}
}
