// Stand-in for the Pangle SDK's com.bytedance.deviceinfo.DeviceInfoReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.deviceinfo;

public class DeviceInfoReporter {
    public DeviceInfoReporter() {
    }
    public static void sendReport(com.bytedance.deviceinfo.EventTask a0) {
    }
}
