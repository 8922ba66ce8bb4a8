// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

public class ListItem {
    private org.json.JSONObject data;
    private int viewType;
    public ListItem() {
    }
    public ListItem(org.json.JSONObject a0, int a1) {
        this.data = a0;
        this.viewType = a1;
    }
    public void setData(org.json.JSONObject a0) {
        this.data = a0;
    }
    public void setViewType(int a0) {
        this.viewType = a0;
    }
    public org.json.JSONObject getAdModel() {
        return data;
    }
}
