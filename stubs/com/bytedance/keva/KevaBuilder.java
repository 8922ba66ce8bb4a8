// Stand-in for the Pangle SDK's com.bytedance.keva.KevaBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.keva;

public class KevaBuilder {
    public KevaBuilder() {
    }
    public static com.bytedance.keva.KevaBuilder getInstance() {
        return null;
    }
    public void setContext(android.content.Context a0) {
    }
    public void setMonitor(java.lang.Object a0) {
    }
}
