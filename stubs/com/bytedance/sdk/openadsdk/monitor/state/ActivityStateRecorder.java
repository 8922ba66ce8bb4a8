// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.monitor.state.ActivityStateRecorder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.monitor.state;

public class ActivityStateRecorder {
    public ActivityStateRecorder() {
    }
    public static void onBackground() {
    }
    public static void onForeground() {
    }
}
