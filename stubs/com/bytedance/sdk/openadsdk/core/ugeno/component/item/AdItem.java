// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.item.AdItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.item;

public class AdItem {
    public AdItem() {
    }
    public boolean getAdModel() {
        return false;
    }
}
