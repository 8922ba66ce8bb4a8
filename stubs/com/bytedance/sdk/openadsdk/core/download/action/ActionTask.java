// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.ActionTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action;

public class ActionTask {
    private boolean webAd;
    public ActionTask() {
    }
    public void setWebAd(boolean webAd) {
        this.webAd = webAd;
    }
}
