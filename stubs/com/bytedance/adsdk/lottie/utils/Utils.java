// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.utils.Utils (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.utils;

public class Utils {
    public Utils() {
    }
    public static float dpScale() {
        return 0f;
    }
    public static boolean isValid(int a0, int a1, int a2, int a3, int a4, int a5) {
        return false;
    }
}
