// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.schedule.ScheduleConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.schedule;

public class ScheduleConfig {
    public ScheduleConfig() {
    }
    public static boolean isEnabled() {
        return false;
    }
}
