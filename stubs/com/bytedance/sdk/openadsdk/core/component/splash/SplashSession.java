// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.SplashSession (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashSession {
    public SplashSession() {
    }
    public void attach(java.lang.Object a0) {
    }
    public boolean isCancelled() {
        return false;
    }
    public void release() {
    }
    public void setSender(java.lang.Object a0) {
    }
}
