// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.impl.RequestInterceptor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.impl;

public interface RequestInterceptor {
    void onConnectFailed(com.bytedance.sdk.component.http.core.ConfigProvider a0, java.net.InetSocketAddress a1, java.net.Proxy a2, com.bytedance.sdk.component.http.core.HttpProtocol a3, java.io.IOException a4);
    void onRequestFailed(com.bytedance.sdk.component.http.core.ConfigProvider a0, java.io.IOException a1);
}
