// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdInteractionListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdInteractionListener {
    public TTAdInteractionListener() {
    }
    public void onAdEvent(int a0, java.util.HashMap a1) {
    }
}
