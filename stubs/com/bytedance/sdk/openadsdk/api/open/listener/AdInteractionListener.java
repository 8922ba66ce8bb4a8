// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.open.listener.AdInteractionListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.open.listener;

public class AdInteractionListener {
    public AdInteractionListener() {
    }
}
