// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdResponseWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdResponseWrapper {
    public AdResponseWrapper() {
    }
    public static class AdResponseData {
        public com.bytedance.sdk.openadsdk.core.config.AdResponse response;
        public AdResponseData() {
        }
    }
    public static class Parsed {
        public com.bytedance.sdk.openadsdk.core.config.AdResult adResult;
        public Parsed() {
        }
        public static com.bytedance.sdk.openadsdk.core.AdResponseWrapper.Parsed parse(org.json.JSONObject a0) {
            return null;
        }
    }
    // reads a response body into its ad result
    public static class Parser {
        public static com.bytedance.sdk.openadsdk.core.AdResponseWrapper.Parsed parse(org.json.JSONObject a0) {
            return new com.bytedance.sdk.openadsdk.core.AdResponseWrapper.Parsed();
        }
    }
}
