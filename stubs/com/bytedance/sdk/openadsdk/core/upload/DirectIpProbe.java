// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.upload.DirectIpProbe (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.upload;

public class DirectIpProbe extends com.bytedance.sdk.component.eventlog.api.net.HttpClient {
    public DirectIpProbe() {
    }
    private java.lang.Object probeConfig;
    public DirectIpProbe(java.lang.Object probeConfig) {
        this.probeConfig = probeConfig;
    }
}
