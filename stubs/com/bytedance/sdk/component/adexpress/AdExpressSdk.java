// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.AdExpressSdk (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class AdExpressSdk {
    public AdExpressSdk() {
    }
    public static android.content.Context getContext() {
        return null;
    }
    public static int getMode() {
        return 0;
    }
    public static boolean isNewEngine() {
        return false;
    }
}
