// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.s.ItemEventWrapper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.s;

public class ItemEventWrapper extends com.bytedance.sdk.component.widget.recycler.RecyclerView.OnScrollListener {
    public ItemEventWrapper() {
    }
    public ItemEventWrapper(com.bytedance.sdk.openadsdk.core.ugeno.component.s.DefaultItemEvents a0) {
    }
    public void onItemClick(int a0, android.view.View a1) {
    }
    public void onRangeChanged(int a0, int a1) {
    }
    public void onRefresh() {
    }
    public void onScrolled(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1) {
    }
}
