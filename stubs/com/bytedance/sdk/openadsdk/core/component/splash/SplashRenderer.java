// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.SplashRenderer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

/**
 * bind and getView return null, and init, load, setState and show ignore their arguments, so this
 * stub renders nothing.
 */
public class SplashRenderer {
    public SplashRenderer() {
    }
    public java.lang.Object bind(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController a0, java.lang.Object a1) {
        return null;
    }
    public android.view.ViewGroup getView() {
        return null;
    }
    public void init(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1) {
    }
    public void load(java.lang.String a0, int a1, com.bytedance.sdk.openadsdk.core.component.splash.SplashSession a2, com.bytedance.sdk.openadsdk.api.open.listener.AdLoadCallback a3) {
    }
    public void load(java.lang.String a0, int a1, com.bytedance.sdk.openadsdk.core.component.splash.SplashSession a2, java.lang.Object a3) {
    }
    public void setState(int a0) {
    }
    public void show() {
    }
    public static class RenderCallback {
        public RenderCallback() {
        }
        public android.content.Context getActivity() {
            return null;
        }
        public void onCountdownStop() {
        }
        public void onCountdownTick(long a0) {
        }
        public void onRelease() {
        }
    }
}
