// Stand-in for the Pangle SDK's com.bytedance.applog.log.ILogProcessor (the SDK is not in this build): only the members its callers use.
package com.bytedance.applog.log;

public interface ILogProcessor {
    void onLog(com.bytedance.applog.log.LogInfo a0);
}
