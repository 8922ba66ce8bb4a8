// Stand-in for the Pangle SDK's com.bytedance.embedapplog.util.TTEncryptUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.embedapplog.util;

public class TTEncryptUtils {
    public TTEncryptUtils() {
    }
    public static byte[] a(byte[] a0, int a1) {
        return null;
    }
}
