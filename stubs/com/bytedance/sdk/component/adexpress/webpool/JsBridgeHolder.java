// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.webpool.JsBridgeHolder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.webpool;

public class JsBridgeHolder {
    public JsBridgeHolder() {
    }
    public JsBridgeHolder(java.lang.Object a0) {
    }
    public void setBridge(java.lang.Object a0) {
    }
}
