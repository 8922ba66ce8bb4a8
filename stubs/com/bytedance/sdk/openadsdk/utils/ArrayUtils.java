// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.utils.ArrayUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class ArrayUtils {
    public ArrayUtils() {
    }
    public static byte[] copyOf(byte[] a0, int a1) {
        return null;
    }
}
