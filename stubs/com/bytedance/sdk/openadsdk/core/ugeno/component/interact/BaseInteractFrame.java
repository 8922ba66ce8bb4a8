// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.BaseInteractFrame (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class BaseInteractFrame {
    public com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    public java.lang.Object reporter;
    public BaseInteractFrame() {
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener getCallback() {
        return null;
    }
    public int getRenderType() {
        return 0;
    }
    public boolean handleTouch(int a0, int a1) {
        return false;
    }
}
