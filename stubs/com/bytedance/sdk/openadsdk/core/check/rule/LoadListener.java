// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.check.rule.LoadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.check.rule;

public class LoadListener {
    public LoadListener() {
    }
    public void onNeedCheck() {
    }
    public void onPass() {
    }
    public void onResult(boolean a0, long a1) {
    }
}
