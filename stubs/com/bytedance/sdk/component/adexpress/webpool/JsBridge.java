// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.webpool.JsBridge (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridge {
    public JsBridge() {
    }
    public JsBridge(com.bytedance.sdk.component.adexpress.webpool.JsBridgeHandler a0) {
    }
    public void put(com.bytedance.sdk.component.adexpress.webpool.JsBridge a0) {
    }
    public void setHandler(com.bytedance.sdk.component.adexpress.webpool.JsBridgeHandler a0) {
    }
    public void setHandler(java.lang.Object a0) {
    }
}
