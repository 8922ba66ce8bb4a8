// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class ShowResult {
    public ShowResult() {
    }
    public boolean isSuccess() {
        return false;
    }
}
