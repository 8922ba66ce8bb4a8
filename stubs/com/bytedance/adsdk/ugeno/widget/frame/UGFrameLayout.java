// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout (the SDK is not in this build):
// the frame layout a ugeno frame widget shows; a plain FrameLayout. Only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.frame;

import android.content.Context;
import android.widget.FrameLayout;

public class UGFrameLayout extends FrameLayout {
    public UGFrameLayout(Context context) {
        super(context);
    }
    public void bindWidget(java.lang.Object widget) {
    }
}
