// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.overlay.AdDataListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

public interface AdDataListener {
    void onItemShow(com.bytedance.adsdk.ugeno.view.BaseWidget a0, int a1, android.view.View a2, com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem a3);
    void onRecyclerScroll(com.bytedance.sdk.component.widget.recycler.RecyclerView a0, int a1);
    void onScrollChanged(int a0, int a1);
}
