// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.ResponseStats (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class ResponseStats {
    public ResponseStats() {
    }
    public ResponseStats(com.bytedance.sdk.component.transport.core.RequestTimings a0) {
    }
}
