// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.DeviceProperties (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

/**
 * Reads no device facts: each static getter returns null, so a caller gets null for every property
 * here.
 */
public class DeviceProperties {
    public DeviceProperties() {
    }
    public static java.lang.String getBootloaderVersion() {
        return null;
    }
    public static java.lang.String getBuildFingerprint() {
        return null;
    }
    public static java.lang.String getCpuAbi() {
        return null;
    }
    public static java.lang.String getDeviceId() {
        return null;
    }
    public static java.lang.String getHardwareModel() {
        return null;
    }
    public static java.lang.String getHostInfo() {
        return null;
    }
    public static java.lang.String getImei() {
        return null;
    }
    public static java.lang.String getKernelVersion() {
        return null;
    }
    public static java.lang.String getMacAddress() {
        return null;
    }
    public static java.lang.String getRegion() {
        return null;
    }
    public static java.lang.String getRomVersion() {
        return null;
    }
    public static java.lang.String getSecurityPatch() {
        return null;
    }
}
