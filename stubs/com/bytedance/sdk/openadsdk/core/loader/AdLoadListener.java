// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.loader.AdLoadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader;

public class AdLoadListener {
    public AdLoadListener() {
    }
    public void onLoadResult(boolean a0, java.util.List<com.bytedance.sdk.openadsdk.core.config.AdModel> a1, boolean a2) {
    }
}
