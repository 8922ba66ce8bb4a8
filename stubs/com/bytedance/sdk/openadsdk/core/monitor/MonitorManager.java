// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.monitor.MonitorManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.monitor;

public class MonitorManager {
    public MonitorManager() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
