// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.action.listener.ItemClickListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.action.listener;

public class ItemClickListener {
    public ItemClickListener() {
    }
}
