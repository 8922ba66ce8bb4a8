// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.JsonParser: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core;

public interface JsonParser {
    default void parseJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) {}
    default org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
}
