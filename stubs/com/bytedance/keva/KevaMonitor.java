// Stand-in for the Pangle SDK's com.bytedance.keva.KevaMonitor (the SDK is not in this build): only the members its callers use.
package com.bytedance.keva;

public class KevaMonitor {
    public KevaMonitor() {
    }
}
