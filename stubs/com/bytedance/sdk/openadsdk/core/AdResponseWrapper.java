// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdResponseWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdResponseWrapper {
    public AdResponseWrapper() {
    }
    public static class AdResponseData {
        public java.lang.Object response;
        public AdResponseData() {
        }
    }
    public static class Parsed {
        public java.lang.Object adResult;
        public Parsed() {
        }
        public static com.bytedance.sdk.openadsdk.core.AdResponseWrapper.Parsed parse(org.json.JSONObject a0) {
            return null;
        }
    }
    public static java.lang.Object Parser;
}
