// Stand-in for the Pangle SDK's com.bytedance.upload.RuntimeFlags (the SDK is not in this build): only the members its callers use.
package com.bytedance.upload;

public class RuntimeFlags {
    public static boolean classPresent;
    public RuntimeFlags() {
    }
    public static java.lang.String encrypt(java.lang.Object a0) {
        return null;
    }
    public static java.lang.Object isCompressed() {
        return null;
    }
    public static java.lang.Object isEncrypted() {
        return null;
    }
    public static java.lang.Object save(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) {
        return null;
    }
    public static java.lang.Object send(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static class NetworkType2 {
        public static com.bytedance.upload.RuntimeFlags.NetworkType2 MOBILE;
        public static com.bytedance.upload.RuntimeFlags.NetworkType2 MOBILE_3G;
        public static com.bytedance.upload.RuntimeFlags.NetworkType2 MOBILE_4G;
        public static com.bytedance.upload.RuntimeFlags.NetworkType2 NONE;
        public static com.bytedance.upload.RuntimeFlags.NetworkType2 WIFI;
        public NetworkType2() {
        }
    }
}
