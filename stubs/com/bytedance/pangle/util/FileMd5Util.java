// Stand-in for the Pangle SDK's com.bytedance.pangle.util.FileMd5Util (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class FileMd5Util {
    public FileMd5Util() {
    }
    public static java.lang.String getMd5(java.io.File a0) {
        return null;
    }
    public static java.lang.String md5(byte[] a0) {
        return null;
    }
    public static java.lang.String md5(java.lang.String a0) {
        return null;
    }
}
