// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cy.rule.LoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cy.rule;

public class LoadCallback<T0, T1> {
    public LoadCallback() {
    }
    public void onComplete(com.bytedance.sdk.openadsdk.core.cy.rule.AdRuleSet a0, long a1, long a2) {
    }
}
