// Stand-in for the Pangle SDK's device profile (the device facts the host may supply for reports): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class DeviceProfile {
    public java.lang.String getBrand() {
        return null;
    }
    public java.lang.String getModel() {
        return null;
    }
    public java.lang.String getManufacturer() {
        return null;
    }
    public java.lang.String getOsVersion() {
        return null;
    }
    public java.lang.String getCpuAbi() {
        return null;
    }
    public java.lang.String getScreenSize() {
        return null;
    }
    public java.lang.String getLocale() {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.Object> getExtras() {
        return null;
    }
}
