// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.impl.ClientCallFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.impl;

public class ClientCallFactory {
    public ClientCallFactory() {
    }
    public ClientCallFactory(com.bytedance.sdk.component.http.core.HttpEngine a0) {
    }
}
