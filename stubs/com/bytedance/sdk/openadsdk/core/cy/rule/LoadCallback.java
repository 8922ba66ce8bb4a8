// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cy.rule.LoadCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cy.rule;

public class LoadCallback<T> {
    public LoadCallback() {
    }
    public void onComplete(T a0, long a1, long a2) {
    }
}
