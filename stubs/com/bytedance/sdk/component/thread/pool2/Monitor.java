// Stand-in for the Pangle SDK's com.bytedance.sdk.component.thread.pool2.Monitor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.thread.pool2;

public class Monitor {
    public Monitor() {
    }
}
