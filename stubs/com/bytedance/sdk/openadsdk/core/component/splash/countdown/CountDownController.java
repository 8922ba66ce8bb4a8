// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountDownController {
    public CountDownController() {
    }
    public void setPaused(boolean a0) {
    }
    public void start() {
    }
    public void stop() {
    }
}
