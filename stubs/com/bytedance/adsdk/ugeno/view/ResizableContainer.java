// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.view.ResizableContainer (the SDK is not in this build):
// a ugeno view (or parent) that takes its own and its children's size and visibility. Only the members its callers use.
package com.bytedance.adsdk.ugeno.view;

import android.view.View;

public interface ResizableContainer {
    void setWidth(float width);
    void setHeight(float height);
    void setChildWidth(View child, float width);
    void setChildHeight(View child, float height);
    void setChildVisibility(View child, int visibility);
}
