// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.JsonParser2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core;

public interface JsonParser2 {
    /**
     * Interface fields are implicitly static and final, so these three are fixed constants shared
     * by every implementer, and sdkFlavor is always null here.
     */
    public final boolean isFraud = false;
    public final boolean resumable = false;
    public final java.lang.String sdkFlavor = null;
    default void parseJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) {}
    default org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    default void readFromJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) {}
    default org.json.JSONObject writeToJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    default void parse(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) {}
    default void readJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) {}
    default org.json.JSONObject writeJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    default void parseJson2(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) {}
    default void fromJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) {}
    default void parseJson(org.json.JSONObject p0) {}
    default org.json.JSONObject buildJson(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    default void readFields(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) {}
    default org.json.JSONObject writeFields(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
    default org.json.JSONObject build(com.kwad.sdk.core.JsonModel p0, org.json.JSONObject p1) { return null; }
}
