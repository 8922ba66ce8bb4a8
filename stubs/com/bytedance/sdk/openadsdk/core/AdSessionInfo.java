// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.AdSessionInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSessionInfo {
    public AdSessionInfo() {
    }
    public static void applyProvider(com.bytedance.sdk.openadsdk.core.permission.PermissionProvider a0) {
    }
    public static void bindProvider(com.bytedance.sdk.openadsdk.core.permission.PermissionProvider a0) {
    }
    public static boolean canReadCellInfo() {
        return false;
    }
    public static void finishSetup() {
    }
    public static java.lang.String getAndroidId(com.bytedance.sdk.openadsdk.core.permission.PermissionInfo a0) {
        return null;
    }
    public static java.lang.String getAppId() {
        return null;
    }
    public static java.lang.String getAppName() {
        return null;
    }
    public static java.lang.Object getAppVersion() {
        return null;
    }
    public static java.lang.String getAppVersion(com.bytedance.sdk.openadsdk.core.permission.PermissionInfo a0) {
        return null;
    }
    public static java.lang.String getBackupOperatorCode() {
        return null;
    }
    public static java.lang.String getBackupOperatorPid() {
        return null;
    }
    public static java.lang.Object getCarrier() {
        return null;
    }
    public static java.lang.Object getChannel() {
        return null;
    }
    public static java.lang.Object getDeviceBrand() {
        return null;
    }
    public static java.lang.String getDeviceModel() {
        return null;
    }
    public static java.lang.String getImei(com.bytedance.sdk.openadsdk.core.permission.PermissionInfo a0) {
        return null;
    }
    public static java.lang.Object getInstallId() {
        return null;
    }
    public static java.lang.Object getLaunchTime() {
        return null;
    }
    public static java.lang.String getMacAddress() {
        return null;
    }
    public static java.lang.String getNetworkOperator(com.bytedance.sdk.openadsdk.core.permission.PermissionInfo a0) {
        return null;
    }
    public static java.lang.String getOperatorCode() {
        return null;
    }
    public static java.lang.String getOperatorPid() {
        return null;
    }
    public static java.lang.String getPackageName() {
        return null;
    }
    public static java.lang.String getRomName() {
        return null;
    }
    public static java.lang.String getSdkSn() {
        return null;
    }
    public static java.lang.Object getSerial(com.bytedance.sdk.openadsdk.core.permission.PermissionInfo a0) {
        return null;
    }
    public static java.lang.Object getSessionData() {
        return null;
    }
    public static java.lang.String getSessionId() {
        return null;
    }
    public static java.lang.Object getSessionKey() {
        return null;
    }
    public static java.lang.Object getSessionTime() {
        return null;
    }
    public static java.lang.Object getSimOperator() {
        return null;
    }
    public static android.telephony.TelephonyManager getTelephonyManager() {
        return null;
    }
    public static java.lang.String getUserAgent() {
        return null;
    }
    public static java.lang.String getVersionCode() {
        return null;
    }
    public static java.lang.String getVersionName() {
        return null;
    }
    public static android.net.wifi.WifiInfo getWifiInfo() {
        return null;
    }
    public static void initialize() {
    }
    public static void installProvider(com.bytedance.sdk.openadsdk.core.permission.PermissionProvider a0) {
    }
    public static boolean isOperatorInfoAvailable() {
        return false;
    }
    public static void registerProvider(com.bytedance.sdk.openadsdk.core.permission.PermissionProvider a0) {
    }
    public static void updateProvider(com.bytedance.sdk.openadsdk.core.permission.PermissionProvider a0) {
    }
}
