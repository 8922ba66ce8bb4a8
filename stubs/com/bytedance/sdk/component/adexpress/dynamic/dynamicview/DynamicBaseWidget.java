// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget (the SDK is not in this build): a dynamic-layout widget: a plain FrameLayout made from its layout node.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicBaseWidget extends FrameLayout {
    protected final DynamicRootView dynamicRootView;
    protected final LayoutNode layoutNode;
    protected boolean canUseSensor;

    public DynamicBaseWidget(Context context, DynamicRootView dynamicRootView, LayoutNode layoutNode) {
        super(context);
        this.dynamicRootView = dynamicRootView;
        this.layoutNode = layoutNode;
    }

    public void setCanUseSensor(boolean canUseSensor) {
        this.canUseSensor = canUseSensor;
    }
}
