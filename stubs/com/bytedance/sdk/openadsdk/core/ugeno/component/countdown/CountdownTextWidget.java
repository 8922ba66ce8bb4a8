// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownTextWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

public class CountdownTextWidget extends com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> {
    public CountdownTextWidget(android.content.Context a0) {
        super(a0);
    }
    public void update(int a0, int a1, int a2) {
    }
}
