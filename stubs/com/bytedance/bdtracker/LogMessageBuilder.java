// Stand-in for the Pangle SDK's com.bytedance.bdtracker.LogMessageBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.bdtracker;

public class LogMessageBuilder {
    public LogMessageBuilder() {
    }
    public static java.lang.Object concat(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public static java.lang.Object create(java.lang.String a0) {
        return null;
    }
    public static java.lang.Object newBuilder(java.lang.String a0) {
        return null;
    }
    public static java.lang.Object start(java.lang.String a0) {
        return null;
    }
}
