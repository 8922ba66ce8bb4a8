// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.widget.FlowLightView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.widget;

public class FlowLightView {
    public FlowLightView() {
    }
    public FlowLightView(android.content.Context a0) {
    }
    public void setId(int a0) {
    }
    public void setLayoutParams(android.widget.RelativeLayout.LayoutParams a0) {
    }
}
