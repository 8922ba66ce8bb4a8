// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownProgressWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

public class CountdownProgressWidget {
    public CountdownProgressWidget() {
    }
    public void update(int a0, int a1, int a2, boolean a3) {
    }
}
