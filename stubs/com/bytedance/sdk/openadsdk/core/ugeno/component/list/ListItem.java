// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.list.ListItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

public class ListItem {
    public ListItem() {
    }
    public void setData(org.json.JSONObject a0) {
    }
    public void setViewType(int a0) {
    }
}
