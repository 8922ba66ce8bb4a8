// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.list.RecyclerWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

public class RecyclerWidget extends com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> {
    public RecyclerWidget(android.content.Context a0) {
        super(a0);
    }
}
