// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ad.request.handler.ActionHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

public interface ActionHandler {
    default boolean execute(java.util.Map<java.lang.String, java.lang.Object> a0) {
        return false;
    }
    default boolean handle(java.util.Map<java.lang.String, java.lang.Object> a0) {
        return false;
    }
}
