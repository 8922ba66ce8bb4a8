// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.report.JsonHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.report;

public class JsonHelper {
    public JsonHelper() {}
    public static void put(org.json.JSONObject p0, java.lang.String p1, java.lang.Object p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.String p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, long p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.Object p2) {}
}
