// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.FormatChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class FormatChecker {
    public FormatChecker() {
    }
    public static boolean isSupported(byte[] a0) {
        return false;
    }
}
