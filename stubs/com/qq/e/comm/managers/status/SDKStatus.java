// Stand-in for com.qq.e.comm.managers.status.SDKStatus of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getSDKVersion() {
        return "4.0";
    }

    /** Version of the plugin built into the SDK: none here. */
    public static int getBuildInPluginVersion() {
        return 0;
    }
}
