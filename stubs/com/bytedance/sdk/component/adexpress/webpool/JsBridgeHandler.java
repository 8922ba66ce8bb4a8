// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.webpool.JsBridgeHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeHandler {
    public JsBridgeHandler() {
    }
}
