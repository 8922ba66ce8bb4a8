// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network2.ConfigLog (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network2;

public class ConfigLog {
    public enum Level2 { DEFAULT }
    public ConfigLog() {
    }
    public static void setLevel(Level2 a0) {
    }
    public static void d(java.lang.String a0, java.lang.String a1) {
    }
    public static void debug(java.lang.String a0, java.lang.String a1) {
    }
    public static void log(java.lang.String a0, java.lang.String a1) {
    }
    public static void w(java.lang.String a0, java.lang.String a1) {
    }
}
