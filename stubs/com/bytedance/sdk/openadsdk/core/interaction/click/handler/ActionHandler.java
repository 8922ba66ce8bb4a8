// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.interaction.click.handler.ActionHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.click.handler;

public class ActionHandler {
    public ActionHandler() {
    }
    public boolean handle(java.util.Map<java.lang.String, java.lang.Object> a0) {
        return false;
    }
}
