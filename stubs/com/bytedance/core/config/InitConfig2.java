// Stand-in for the Pangle SDK's com.bytedance.core.config.InitConfig2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.core.config;

public class InitConfig2 {
    public InitConfig2() {
    }
    public java.util.Map getCommonHeader() {
        return null;
    }
    public java.util.Map getCommonParams() {
        return null;
    }
    public java.lang.String getDeviceId() {
        return null;
    }
    public java.util.List<java.lang.String> getExtraList() {
        return null;
    }
    public java.lang.String getExtraString() {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.Integer> getIntegerParams() {
        return null;
    }
    public java.lang.String getSessionId() {
        return null;
    }
}
