// Stand-in for the app's native config library (com.quanerel.entry.NativeConfig answers from a JNI library that is not
// in this build): no native code runs here, so no key has a value and every lookup answers "".
package com.quanerel.entry;

public final class NativeConfig {
    private NativeConfig() {
    }

    public static String resolveSecret(String key) {
        return "";
    }

    public static String getNativeValue(String key) {
        return "";
    }
}
