// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.net.NetMonitor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.net;

public class NetMonitor {
    public NetMonitor() {
    }
    public void setEndTime(long a0) {
    }
    public void setResponseTime(long a0) {
    }
    public void setStartTime(long a0) {
    }
}
