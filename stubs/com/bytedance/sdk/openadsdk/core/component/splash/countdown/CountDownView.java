// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountDownView {
    public CountDownView() {
    }
    public void setAutoStart(boolean a0) {
    }
    public void setCountdownListener(java.lang.Object a0) {
    }
    public void start() {
    }
    public android.view.View getView() {
        return null;
    }
}
