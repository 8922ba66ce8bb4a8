// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdResponseWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdResponseWrapper {
    public AdResponseWrapper() {
    }
    public static class AdResponseData {
        public AdResponseData() {
        }
    }
    public static class Parsed {
        public Parsed() {
        }
    }
}
