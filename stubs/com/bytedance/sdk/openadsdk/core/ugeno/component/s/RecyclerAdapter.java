// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.s.RecyclerAdapter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.s;

/**
 * Every setter, notify and update method ignores its argument, and setAdapterCallback and
 * setBindingFactory return null, so nothing given to this adapter is kept.
 */
public class RecyclerAdapter extends com.bytedance.sdk.component.widget.recycler.RecyclerView.Adapter {
    public RecyclerAdapter() {
    }
    public RecyclerAdapter(android.content.Context a0) {
    }
    public void notifyRangeInserted(int a0, int a1) {
    }
    public java.lang.Object setAdapterCallback(com.bytedance.sdk.openadsdk.core.ugeno.component.s.RecyclerAdapter.AdapterCallback a0) {
        return null;
    }
    public java.lang.Object setBindingFactory(com.bytedance.sdk.openadsdk.core.ugeno.component.s.RecyclerAdapter.BindingFactory a0) {
        return null;
    }
    public void setClickListener(com.bytedance.adsdk.ugeno.render.ClickHandler a0) {
    }
    public void setEventListener(com.bytedance.adsdk.ugeno.layout.ClickListener a0) {
    }
    public void setItemBinder(com.bytedance.sdk.openadsdk.core.ugeno.component.s.ItemBinder a0) {
    }
    public void setItemData(java.lang.Object a0) {
    }
    public void setItems(java.util.List<com.bytedance.sdk.openadsdk.core.ugeno.component.s.ItemModel> a0) {
    }
    public void setTouchListener(com.bytedance.adsdk.ugeno.render.TouchListener a0) {
    }
    public void setViewMap(java.util.Map a0) {
    }
    public void updateItem(int a0, java.lang.Object a1) {
    }
    public static class AdapterCallback {
        public AdapterCallback() {
        }
    }
    public static class BindingFactory {
        public BindingFactory() {
        }
    }
    public interface ViewHolderHook {
    }
}
