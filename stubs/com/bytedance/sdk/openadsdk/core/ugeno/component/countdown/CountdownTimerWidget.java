// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownTimerWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

public class CountdownTimerWidget extends com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> {
    public CountdownTimerWidget(android.content.Context a0) {
        super(a0);
    }
    public void update(int a0, int a1, int a2) {
    }
}
