// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.impl.ClientCallFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.impl;

public class ClientCallFactory extends com.bytedance.sdk.component.net.request.CallFactory {
    public ClientCallFactory() {
    }
    public ClientCallFactory(com.bytedance.sdk.component.http.client.NetClient a0) {
    }
}
