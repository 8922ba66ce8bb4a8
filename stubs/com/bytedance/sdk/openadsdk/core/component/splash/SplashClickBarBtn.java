// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashClickBarBtn extends android.view.View {
    public SplashClickBarBtn(android.content.Context context) {
        super(context);
    }
}
