// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.shared.dislike.model.DislikeItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.shared.dislike.model;

public class DislikeItem {
    public DislikeItem() {
    }
    public DislikeItem(java.lang.Object a0) {
    }
    public void addChild(com.bytedance.sdk.openadsdk.shared.dislike.model.DislikeItem a0) {
    }
    public java.util.List<com.bytedance.sdk.openadsdk.shared.dislike.model.DislikeItem> getChildren() {
        return null;
    }
    public java.lang.String getId() {
        return null;
    }
    public java.lang.String getName() {
        return null;
    }
    public boolean hasChildren() {
        return false;
    }
    public boolean isSelected() {
        return false;
    }
    public boolean isValid() {
        return false;
    }
    public void setSelected(boolean a0) {
    }
}
