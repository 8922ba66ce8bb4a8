// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractRenderTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractRenderTask {
    public java.lang.Object flag;
    public java.lang.Object frame;
    public java.lang.Object group;
    public java.lang.Object view;
    public InteractRenderTask() {
    }
}
