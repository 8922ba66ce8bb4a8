// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.cy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class cy {
    public cy() {
    }
    // A digest of the text; the stand-in returns the text.
    public static String s(String text) {
        return text;
    }
}
