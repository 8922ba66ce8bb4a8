// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.client.call.UrlConnectionConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.client.call;

public class UrlConnectionConfig {
    public UrlConnectionConfig() {
    }
    public UrlConnectionConfig(java.lang.Object a0) {
    }
}
