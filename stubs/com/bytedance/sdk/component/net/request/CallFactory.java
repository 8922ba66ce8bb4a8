// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.CallFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class CallFactory {
    public CallFactory() {
    }
}
