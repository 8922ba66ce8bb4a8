// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTPluginListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTPluginListener {
    public TTPluginListener() {
    }
}
