// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractListener {
    public InteractListener() {
    }
    public void onEnd() {
    }
    public void onHidden() {
    }
    public void onShown() {
    }
    public void onStatusReport() {
    }
    public void onVisibilityChanged(boolean a0) {
    }
}
