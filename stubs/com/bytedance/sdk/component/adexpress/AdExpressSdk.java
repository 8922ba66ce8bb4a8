// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.AdExpressSdk (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class AdExpressSdk {
    public AdExpressSdk() {
    }
    public static java.lang.Object getContext() {
        return null;
    }
    public static boolean getMode() {
        return false;
    }
    public static boolean isNewEngine() {
        return false;
    }
}
