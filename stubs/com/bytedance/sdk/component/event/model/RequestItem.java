// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.model.RequestItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.model;

public class RequestItem {
    public RequestItem() {
    }
    public java.lang.Object getCategory() {
        return null;
    }
    public int getCreatedAt() {
        return 0;
    }
    public java.lang.Object getId() {
        return null;
    }
    public boolean getJson() {
        return false;
    }
    public boolean getLevel() {
        return false;
    }
    public boolean getQueuedAt() {
        return false;
    }
    public boolean getSubType() {
        return false;
    }
    public void setReportedAt(long a0) {
    }
    public void setSentAt(long a0) {
    }
}
