// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.net.NetResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.net;

public class NetResponse {
    public NetResponse() {
    }
    public void setMonitor(com.bytedance.sdk.component.image.net.NetMonitor a0) {
    }
}
