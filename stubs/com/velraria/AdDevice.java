// Stand-in for com.velraria.AdDevice, the app's native (JNI) device/environment check library (its .so is not in
// this build): only the members its callers use. The environment counts as checked and safe (1), no remote version; no Wi-Fi name, and the device, charge and battery statuses read 0.
package com.velraria;

public class AdDevice {
    public static int getEnvironmentRisk() {
        return 1;
    }
    public static int getRemoteVersion() {
        return 0;
    }
    public static String getLabelText() {
        return "";
    }
    public static String getWifiSsid() {
        return "";
    }
    public static int getDeviceStatus() {
        return 0;
    }
    public static int getChargeType() {
        return 0;
    }
    public static int getBatteryStatus() {
        return 0;
    }
}
