// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.check.rule.LoadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.check.rule;

// the splash loader's listener for the tree's AdLoadTask, which answers onFail/onSkip/onResult:
// a task that ends on its code lets the ad pass, a skipped task leaves the check to the listener
public class LoadListener extends com.bytedance.sdk.openadsdk.core.cy.rule.LoadListener {
    public LoadListener() {
    }
    @Override
    public void onFail() {
        onPass();
    }
    @Override
    public void onSkip() {
        onNeedCheck();
    }
    public void onNeedCheck() {
    }
    public void onPass() {
    }
    @Override
    public void onResult(boolean a0, long a1) {
    }
}
