// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.client.NetResponse (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.client;

public class NetResponse {
    public NetResponse() {
    }
}
