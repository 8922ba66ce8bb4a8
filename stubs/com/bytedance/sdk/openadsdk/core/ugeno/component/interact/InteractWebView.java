// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractWebView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractWebView {
    public InteractWebView() {
    }
    public InteractWebView(android.content.Context a0) {
    }
}
