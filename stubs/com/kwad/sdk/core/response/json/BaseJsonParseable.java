// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.json.BaseJsonParseable: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.json;

public class BaseJsonParseable implements com.kwad.sdk.core.JsonModel {
    public BaseJsonParseable() {}
    public org.json.JSONObject toJson() { return null; }
}
