// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownProgressWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

public class CountdownProgressWidget {
    public CountdownProgressWidget() {
    }
}
