// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn (the SDK is not in this build): a plain widget of the dynamic layout; shows nothing of its own.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;

public class DynamicSkipCountDownBtn extends DynamicBaseWidget {
    public DynamicSkipCountDownBtn(Context context, DynamicRootView dynamicRootView, LayoutNode layoutNode) {
        super(context, dynamicRootView, layoutNode);
    }
}
