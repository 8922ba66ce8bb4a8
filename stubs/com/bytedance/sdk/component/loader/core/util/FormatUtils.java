// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.core.util.FormatUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader.core.util;

public class FormatUtils {
    public FormatUtils() {
    }
    public static boolean isPassThrough(byte[] a0) {
        return false;
    }
    public static boolean needsDecoding(byte[] a0) {
        return false;
    }
}
