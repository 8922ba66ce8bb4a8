// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractRenderTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractRenderTask implements java.lang.Runnable {
    public boolean flag;
    public com.bytedance.sdk.openadsdk.core.ugeno.component.interact.BaseInteractFrame frame;
    public android.view.ViewGroup group;
    public android.view.View view;
    public org.json.JSONObject template;
    public InteractRenderTask() {
    }
    public InteractRenderTask(com.bytedance.sdk.openadsdk.core.ugeno.component.interact.BaseInteractFrame a0, android.view.View a1, org.json.JSONObject a2, android.view.ViewGroup a3, boolean a4) {
        this.frame = a0;
        this.view = a1;
        this.template = a2;
        this.group = a3;
        this.flag = a4;
    }
    @Override
    public void run() {
    }
}
