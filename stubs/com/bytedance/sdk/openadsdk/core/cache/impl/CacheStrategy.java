// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.cache.impl.CacheStrategy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.cache.impl;

public interface CacheStrategy {
    boolean exists(java.lang.String a0);
    com.bytedance.sdk.openadsdk.core.config.AdModel get(java.lang.String a0, long a1);
    void onAdded(com.bytedance.sdk.openadsdk.api.request.model.AdRequest a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1);
    void onComplete(com.bytedance.sdk.openadsdk.api.request.model.AdRequest a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.Object a2, boolean a3);
    void onRemoved(com.bytedance.sdk.openadsdk.api.request.model.AdRequest a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1);
    void put(com.bytedance.sdk.openadsdk.api.request.model.AdRequest a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1);
    void putByKey(java.lang.String a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1);
    void remove(java.lang.String a0);
}
