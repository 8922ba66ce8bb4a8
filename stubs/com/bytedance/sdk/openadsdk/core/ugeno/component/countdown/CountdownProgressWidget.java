// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownProgressWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

public class CountdownProgressWidget extends com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> {
    public CountdownProgressWidget(android.content.Context a0) {
        super(a0);
    }
    public void update(int a0, int a1, int a2, boolean a3) {
    }
}
