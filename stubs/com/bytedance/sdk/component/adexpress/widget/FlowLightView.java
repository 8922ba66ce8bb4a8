// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.widget.FlowLightView (the SDK is not in this build):
// the flowing-light strip of a template; a plain view that draws nothing of its own.
package com.bytedance.sdk.component.adexpress.widget;

public class FlowLightView extends android.view.View {
    public FlowLightView(android.content.Context a0) {
        super(a0);
    }
}
