// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.activity.AdActivity (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.activity;

public class AdActivity extends android.app.Activity {
    public AdActivity() {
    }
    public void notifyState(int a0) {
    }
}
