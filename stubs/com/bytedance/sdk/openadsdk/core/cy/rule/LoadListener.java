// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cy.rule.LoadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cy.rule;

public class LoadListener {
    public LoadListener() {
    }
    public void onFail() {
    }
    public void onResult(boolean a0, long a1) {
    }
    public void onSkip() {
    }
}
