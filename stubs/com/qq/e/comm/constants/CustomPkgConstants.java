// Stand-in for com.qq.e.comm.constants.CustomPkgConstants of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves: names of the components the SDK needs in the manifest.
package com.qq.e.comm.constants;

public class CustomPkgConstants {
    public static String getADActivityName() {
        return "com.qq.e.ads.ADActivity";
    }

    public static String getPortraitADActivityName() {
        return "com.qq.e.ads.PortraitADActivity";
    }

    public static String getLandscapeADActivityName() {
        return "com.qq.e.ads.LandscapeADActivity";
    }

    public static String getDownLoadServiceName() {
        return "com.qq.e.comm.DownloadService";
    }

    /** Key of the built-in plugin's encoding: none here. */
    public static String getAssetPluginXorKey() {
        return "";
    }
}
