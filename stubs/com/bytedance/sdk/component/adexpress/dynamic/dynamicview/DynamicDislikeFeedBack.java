// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislikeFeedBack (the SDK is not in this build): a plain widget of the dynamic layout; shows nothing of its own.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicDislikeFeedBack extends DynamicBaseWidget {
    public DynamicDislikeFeedBack(Context context, DynamicRootView dynamicRootView, LayoutNode layoutNode) {
        super(context, dynamicRootView, layoutNode);
    }
}
