// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.stats.PlayStatusFlags (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.stats;

public class PlayStatusFlags {
    public PlayStatusFlags() {
    }
    public void addFlag(int a0) {
    }
    public java.lang.Object getFlagTime(int a0) {
        return null;
    }
    public boolean hasFlag(int a0) {
        return false;
    }
    public boolean isSingleFlag(int a0) {
        return false;
    }
}
