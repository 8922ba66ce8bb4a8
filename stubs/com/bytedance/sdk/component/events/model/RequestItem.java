// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.model.RequestItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.model;

public class RequestItem {
    public RequestItem() {
    }
    public java.lang.Object getEventId() {
        return null;
    }
    public java.lang.Object getKey() {
        return null;
    }
    public boolean getPayload() {
        return false;
    }
    public void reportResultItem(com.bytedance.sdk.component.event.model.RequestConfig a0) {
    }
    public void setTimestamp(long a0) {
    }
}
