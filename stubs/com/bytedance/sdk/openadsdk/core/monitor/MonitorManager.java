// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.monitor.MonitorManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.monitor;

public class MonitorManager {
    public MonitorManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.monitor.MonitorManager getInstance() {
        return null;
    }
    public boolean isEnabled() {
        return false;
    }
}
