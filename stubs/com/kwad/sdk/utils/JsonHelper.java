// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.JsonHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class JsonHelper {
    public JsonHelper() {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.String p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, int p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, long p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, boolean p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, org.json.JSONObject p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, double p2) {}
    public void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.Object p2) {}
}
