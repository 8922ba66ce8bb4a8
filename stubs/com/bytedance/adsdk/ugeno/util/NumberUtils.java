// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.util.NumberUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class NumberUtils {
    public NumberUtils() {
    }
    public static boolean parseBoolean(java.lang.String a0, boolean a1) {
        return false;
    }
    public static int parseFloat(java.lang.String a0, float a1) {
        return 0;
    }
    public static int parseInt(java.lang.String a0, int a1) {
        return 0;
    }
    public static double toDouble(java.lang.String a0, double a1) {
        return 0.0;
    }
    public static long toLong(java.lang.String a0, long a1) {
        return 0L;
    }
}
