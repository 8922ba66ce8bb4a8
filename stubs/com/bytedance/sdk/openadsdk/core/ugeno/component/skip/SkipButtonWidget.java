// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipButtonWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

public class SkipButtonWidget extends com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> {
    public SkipButtonWidget(android.content.Context a0) {
        super(a0);
    }
    public void setClosable(boolean a0) {
    }
}
