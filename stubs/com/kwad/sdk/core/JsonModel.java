// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.JsonModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core;

public interface JsonModel {
    default void parseJson(org.json.JSONObject p0) {}
    default org.json.JSONObject toJson() { return null; }
}
