// Stand-in for the Pangle SDK's com.bytedance.bdtracker.LogMessageBuilder (the SDK is not in this build): builders for log lines.
package com.bytedance.bdtracker;

public class LogMessageBuilder {
    public LogMessageBuilder() {
    }
    public static String concat(String a0, String a1) {
        return a0 + a1;
    }
    public static StringBuilder create(String a0) {
        return new StringBuilder(a0);
    }
    public static StringBuilder newBuilder(String a0) {
        return new StringBuilder(a0);
    }
    public static StringBuilder start(String a0) {
        return new StringBuilder(a0);
    }
}
