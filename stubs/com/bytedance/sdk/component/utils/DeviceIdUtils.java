// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.DeviceIdUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

/**
 * Each method ignores its argument and returns null for ID getters, 0 for network type,
 * orientation and density, and false for every network and URL check.
 */
public class DeviceIdUtils {
    public DeviceIdUtils() {
    }
    public static java.lang.Object getAdvertisingId(android.content.Context a0) {
        return null;
    }
    public static java.lang.Object getAndroidId(android.content.Context a0) {
        return null;
    }
    public static java.lang.String getDeviceId(android.content.Context a0) {
        return null;
    }
    public static java.lang.String getDeviceId(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object getDeviceIdFromContext(java.lang.Object a0) {
        return null;
    }
    public static int getNetworkType(android.content.Context a0) {
        return 0;
    }
    public static int getOrientation(android.content.Context a0) {
        return 0;
    }
    public static int getScreenDensity(android.content.Context a0) {
        return 0;
    }
    public static boolean is4G(android.content.Context a0) {
        return false;
    }
    public static boolean is4g(java.lang.Object a0) {
        return false;
    }
    public static boolean is5G(android.content.Context a0) {
        return false;
    }
    public static boolean is5g(java.lang.Object a0) {
        return false;
    }
    public static boolean isAvailable(android.content.Context a0) {
        return false;
    }
    public static boolean isConnected(android.content.Context a0) {
        return false;
    }
    public static boolean isHttpUrl(java.lang.String a0) {
        return false;
    }
    public static boolean isNetworkAvailable(android.content.Context a0) {
        return false;
    }
    public static boolean isValidUrl(java.lang.String a0) {
        return false;
    }
    public static boolean isWifi(android.content.Context a0) {
        return false;
    }
    public static boolean isWifi(java.lang.Object a0) {
        return false;
    }
}
