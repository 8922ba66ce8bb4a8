// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdDataUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdDataUtils {
    public AdDataUtils() {
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel get(java.lang.String a0, java.lang.Class<com.bytedance.sdk.openadsdk.core.config.AdModel> a1) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.extension.event.listener.AdEventListener getAs(java.lang.String a0, java.lang.Class<com.bytedance.sdk.openadsdk.extension.event.listener.AdEventListener> a1) {
        return null;
    }
    public static <T> T getData(java.lang.Object a0, java.lang.Class<T> a1) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.bridge.live.callback.LiveEventHandler getService(java.lang.String a0, java.lang.Class<com.bytedance.sdk.openadsdk.bridge.live.callback.LiveEventHandler> a1) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.api.wrapper.component.AdComponent lookup(java.lang.String a0, java.lang.Class<com.bytedance.sdk.openadsdk.api.wrapper.component.AdComponent> a1) {
        return null;
    }
    public static void put(java.lang.String a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.Class<com.bytedance.sdk.openadsdk.core.config.AdModel> a2) {
    }
    public static void putData(java.lang.Object a0, int a1, java.lang.Class<java.lang.Integer> a2) {
    }
    public static java.lang.Object store(java.lang.String a0, com.bytedance.sdk.openadsdk.api.open.listener.AdInteractionListener a1, java.lang.Class<com.bytedance.sdk.openadsdk.api.open.listener.AdInteractionListener> a2) {
        return null;
    }
    public static java.lang.Object track(java.lang.String a0) {
        return null;
    }
    public static com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController castAs(java.lang.Object a0, java.lang.Class a1) {
        return null;
    }
}
