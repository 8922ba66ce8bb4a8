// Stand-in for the Pangle SDK's com.bytedance.applog.log.LogInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.applog.log;

public class LogInfo {
    public LogInfo() {
    }
    public static java.lang.Object builder() {
        return null;
    }
    public java.lang.Object getLevel() {
        return null;
    }
    public java.lang.Object getThrowable() {
        return null;
    }
    public java.lang.Object toLiteString() {
        return null;
    }
}
