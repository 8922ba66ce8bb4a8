// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.frame;

public class UGFrameLayout {
    public UGFrameLayout() {
    }
    public UGFrameLayout(android.content.Context a0) {
    }
    public void bindWidget(java.lang.Object a0) {
    }
}
