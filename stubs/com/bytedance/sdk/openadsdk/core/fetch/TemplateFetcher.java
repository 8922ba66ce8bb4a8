// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fetch.TemplateFetcher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fetch;

public class TemplateFetcher {
    public TemplateFetcher() {
    }
    public static java.lang.Object fetch(com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps a0, com.bytedance.sdk.openadsdk.core.fetch.TemplateFetcher.Callback a1) {
        return null;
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
