// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipIndicatorWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

public class SkipIndicatorWidget extends com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> {
    public SkipIndicatorWidget(android.content.Context a0) {
        super(a0);
    }
    public void updateOffsets(int a0, int a1) {
    }
}
