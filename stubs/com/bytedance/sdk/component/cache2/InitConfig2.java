// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache2.InitConfig2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.cache2;

public class InitConfig2 {
    public InitConfig2() {
    }
    public java.lang.String[] getUrls() {
        return null;
    }
    public android.location.Address getLocation(android.content.Context a0) {
        return null;
    }
    public int getPlatformId() {
        return 0;
    }
    public java.lang.String getDeviceId() {
        return null;
    }
    public java.lang.String getAppVersion() {
        return null;
    }
    public int getSdkVersion() {
        return 0;
    }
    public java.lang.String getCarrier() {
        return null;
    }
    public int getModuleId() {
        return 0;
    }
}
