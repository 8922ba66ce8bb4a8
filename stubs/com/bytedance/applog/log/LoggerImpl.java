// Stand-in for the Pangle SDK's com.bytedance.applog.log.LoggerImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.applog.log;

public class LoggerImpl {
    public LoggerImpl() {
    }
    public static com.bytedance.applog.log.IAppLogLogger global() {
        return null;
    }
}
