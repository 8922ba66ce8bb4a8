// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class ShowResult {
    private boolean success;

    public ShowResult() {
    }
    public ShowResult(boolean success, int code, java.lang.String message) {
        this.success = success;
    }
    public ShowResult(boolean success, int code, java.lang.String message, com.bytedance.sdk.openadsdk.core.widget.RewardDialog dialog) {
        this.success = success;
    }
    public boolean isSuccess() {
        return success;
    }
}
