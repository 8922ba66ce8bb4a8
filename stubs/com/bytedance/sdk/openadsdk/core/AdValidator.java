// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdValidator (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Parses nothing: each JSON parse method and validate(JSONObject) returns null, and
 * validate(AdModel, int) returns 0 whatever its arguments.
 */
public class AdValidator {
    public AdValidator() {
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel fromJson(org.json.JSONObject a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel parse(org.json.JSONObject a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel parseAd(org.json.JSONObject a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel parseAdContext(org.json.JSONObject a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.config.LandingInfo parseLandingInfo(org.json.JSONObject a0) {
        return null;
    }
    public static int validate(com.bytedance.sdk.openadsdk.core.config.AdModel a0, int a1) {
        return 0;
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel validate(org.json.JSONObject a0) {
        return null;
    }
}
