// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.impl.adapter.ChainResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request.impl.adapter;

public class ChainResult extends com.bytedance.sdk.component.net.request.Response2 {
    public com.bytedance.sdk.component.http.client.NetResponse response;
    public ChainResult() {
    }
}
