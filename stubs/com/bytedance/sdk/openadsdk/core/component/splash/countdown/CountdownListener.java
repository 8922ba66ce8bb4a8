// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class CountdownListener {
    public CountdownListener() {
    }
    public void onFinish() {
    }
}
