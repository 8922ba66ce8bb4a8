// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.NetClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class NetClient {
    public NetClient() {
    }
    public com.bytedance.sdk.component.image.net.NetResponse call(com.bytedance.sdk.component.image.ConfigProvider a0) {
        return null;
    }
}
