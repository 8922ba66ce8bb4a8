// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.PangleArmorCodec (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class PangleArmorCodec {
    public PangleArmorCodec() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
    public static boolean isAvailable() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
    public static boolean isReady() {
        return false;
    }
}
