// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fetch.TemplateFetcher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fetch;

public class TemplateFetcher {
    public TemplateFetcher() {
    }
    public static class Callback {
        public Callback() {
        }
        public void onFailure() {
        }
        public void onSuccess(org.json.JSONObject a0) {
        }
    }
}
