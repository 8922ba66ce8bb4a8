// Stand-in for the Pangle SDK's com.bytedance.pangle.ZeusPluginDecodeCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class ZeusPluginDecodeCallback {
    public ZeusPluginDecodeCallback() {
    }
    public java.lang.String decode(java.lang.String a0) {
        return null;
    }
}
