// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.RenderEventListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class RenderEventListener extends com.bytedance.sdk.component.adexpress.timer.ViewEventListener {
    public RenderEventListener() {
    }
}
