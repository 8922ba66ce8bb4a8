// Stand-in for the Pangle SDK's com.bytedance.adsdk.expression.parser.util.CharUtil (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.expression.parser.util;

public class CharUtil {
    public CharUtil() {
    }
    public static boolean isDigit(char a0) {
        return false;
    }
    public static boolean isDigit(java.lang.Object a0) {
        return false;
    }
    public static boolean isOperatorChar(java.lang.Object a0) {
        return false;
    }
}
