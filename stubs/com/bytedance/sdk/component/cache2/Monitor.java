// Stand-in for the Pangle SDK's com.bytedance.sdk.component.cache2.Monitor (the SDK is not in this build): the client's
// interceptor for one module; here it passes every request on unchanged. Only the members its callers use.
package com.bytedance.sdk.component.cache2;

public class Monitor extends com.bytedance.sdk.component.net.request.Interceptor2 {
    private int moduleId;
    public Monitor() {
    }
    public void setModuleId(int a0) {
        this.moduleId = a0;
    }
}
