// Stand-in for the Pangle SDK's com.bytedance.sdk.component.inject.api.handler.InjectHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.inject.api.handler;

public interface InjectHandler {
    default boolean handle(java.util.Map<java.lang.String, java.lang.Object> a0, java.util.Map<java.lang.String, java.lang.Object> a1, com.bytedance.sdk.component.inject.api.ResultCallback a2) {
        return false;
    }
}
