// Stand-in for the Pangle SDK's com.bytedance.pangle.util.AndroidVersion (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class AndroidVersion {
    public AndroidVersion() {
    }
    public static boolean isAndroidM() {
        return false;
    }
    public static boolean isAndroidN() {
        return false;
    }
    public static boolean isAndroidO() {
        return false;
    }
    public static boolean isHighVersion() {
        return false;
    }
    public static boolean isLollipopOrLater() {
        return false;
    }
    public static boolean isNewVersion() {
        return false;
    }
    public static boolean isNewerVersion() {
        return false;
    }
    public static boolean isSupported() {
        return false;
    }
    public static boolean supports64BitProcessCheck() {
        return false;
    }
    public static boolean supportsExtraMapFlag() {
        return false;
    }
    public static boolean usesExtendedBufferConstructor() {
        return false;
    }
}
