// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.ads.DrawAdListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.ads;

public class DrawAdListener {
    public final com.bytedance.sdk.openadsdk.bridge.api.load.listener.AdLoadCallback listener;
    public DrawAdListener() {
        this.listener = null;
    }
    // the loader is the tree's AdListLoader, which builds the ad list when the request answers
    public DrawAdListener(java.lang.Object loader, com.bytedance.sdk.openadsdk.bridge.api.load.listener.AdLoadCallback listener, android.content.Context context, com.bytedance.sdk.openadsdk.ad.model.request.AdRequest adRequest, long startTime) {
        this.listener = listener;
    }
}
