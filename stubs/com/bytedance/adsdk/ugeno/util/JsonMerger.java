// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.util.JsonMerger (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class JsonMerger {
    public JsonMerger() {
    }
    public static org.json.JSONObject merge(java.lang.String a0, org.json.JSONObject a1) {
        return null;
    }
    public static void merge(org.json.JSONArray a0, org.json.JSONArray a1) {
    }
    public static void merge(org.json.JSONObject a0, org.json.JSONObject a1) {
    }
}
