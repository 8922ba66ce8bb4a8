// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.utils.LottieLog (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.utils;

public class LottieLog {
    public LottieLog() {
    }
    public static void warn(java.lang.String a0) {
    }
}
