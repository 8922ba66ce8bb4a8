// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.impl.ClientCall (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.impl;

public class ClientCall {
    public ClientCall() {
    }
}
