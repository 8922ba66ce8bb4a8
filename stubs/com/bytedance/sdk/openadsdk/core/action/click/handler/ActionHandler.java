// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.action.click.handler.ActionHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.action.click.handler;

public interface ActionHandler {
    default boolean open(java.util.Map<java.lang.String, java.lang.Object> a0) {
        return false;
    }
}
