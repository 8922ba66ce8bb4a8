// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.HashUtil (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class HashUtil {
    public HashUtil() {
    }
    public static java.lang.String digest(java.lang.String a0) {
        return null;
    }
    public static java.lang.String encodeBytes(byte[] a0) {
        return null;
    }
    public static java.lang.Object hash(java.lang.Object a0) {
        return null;
    }
    public static java.lang.String hash(java.lang.String a0) {
        return null;
    }
    public static java.lang.String hashFile(java.io.File a0) {
        return null;
    }
    public static java.lang.Object hashKey(java.lang.String a0) {
        return null;
    }
    public static java.lang.String hashString(java.lang.String a0) {
        return null;
    }
}
