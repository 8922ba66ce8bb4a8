// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.extension.event.listener.AdEventListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.extension.event.listener;

public class AdEventListener {
    public AdEventListener() {
    }
    public void onEvent(int a0, java.util.HashMap a1) {
    }
}
