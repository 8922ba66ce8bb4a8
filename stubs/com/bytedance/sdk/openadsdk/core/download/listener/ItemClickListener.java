// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.listener.ItemClickListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.listener;

public class ItemClickListener {
    public ItemClickListener() {
    }
    public void onItemClick() {
    }
}
