// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.state.recorder.ActivityStateRecorder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.state.recorder;

public class ActivityStateRecorder {
    public ActivityStateRecorder() {
    }
    public static void onChargingChanged(boolean a0) {
    }
    public static void updateBatteryLevel(android.content.Context a0) {
    }
    public static void updateBatteryStatus(android.content.Context a0) {
    }
}
