// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipButtonWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

public class SkipButtonWidget {
    public SkipButtonWidget() {
    }
    public void setClosable(boolean a0) {
    }
}
