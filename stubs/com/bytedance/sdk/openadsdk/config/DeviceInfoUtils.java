// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.config.DeviceInfoUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.config;

public class DeviceInfoUtils {
    public DeviceInfoUtils() {
    }
    public static java.lang.Object appendBasicInfo(org.json.JSONObject a0) {
        return null;
    }
    public static void appendDeviceInfo(android.content.Context a0, org.json.JSONObject a1) {
    }
    public static java.lang.Object appendExtraInfo(org.json.JSONObject a0) {
        return null;
    }
    public static java.lang.String getCachePath() {
        return null;
    }
    public static boolean isValidFile(java.lang.String a0) {
        return false;
    }
    public static void putAdSizeInfo(org.json.JSONObject a0, int a1) {
    }
    public static void putDeviceIdInfo(org.json.JSONObject a0) {
    }
    public static void refreshDeviceState() {
    }
}
