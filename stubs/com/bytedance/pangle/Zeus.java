// Stand-in for the Pangle SDK's com.bytedance.pangle.Zeus (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class Zeus {
    public Zeus() {
    }
    public static android.content.Context getAppApplication() {
        return null;
    }
    public static com.bytedance.pangle.plugin.Plugin getPlugin(java.lang.String a0) {
        return null;
    }
    public static boolean hasInit() {
        return false;
    }
    public static boolean isPluginInstalled(java.lang.String a0) {
        return false;
    }
    public static boolean isPluginLoaded(java.lang.String a0) {
        return false;
    }
    public static boolean loadPlugin(java.lang.String a0) {
        return false;
    }
    public static void unInstallPlugin(java.lang.String a0) {
    }
}
