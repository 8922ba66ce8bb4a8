// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.client.call.UrlConnectionConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.client.call;

public class UrlConnectionConfig extends com.bytedance.sdk.component.net.request.RequestConfig {
    public UrlConnectionConfig(com.bytedance.sdk.component.net.request.RequestConfig.ConfigBuilder a0) {
        super(a0);
    }
}
