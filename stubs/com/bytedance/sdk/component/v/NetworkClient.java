// Stand-in for the Pangle SDK's com.bytedance.sdk.component.v.NetworkClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.v;

// The SDK's HTTP client: it makes requests.
public class NetworkClient {
    public NetworkClient() {
    }
    public com.bytedance.sdk.component.v.s.cy s() {
        return new com.bytedance.sdk.component.v.s.cy();
    }
    public com.bytedance.sdk.component.v.s.vf cy() {
        return new com.bytedance.sdk.component.v.s.vf();
    }
}
