// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.RequestItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class RequestItem {
    public RequestItem() {
    }
    public org.json.JSONObject getJson() {
        return null;
    }
    public java.lang.Object getKey() {
        return null;
    }
    public java.lang.Object getType() {
        return null;
    }
    public java.lang.Object getUrl() {
        return null;
    }
    public java.lang.Object setKey(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setUrl(java.lang.Object a0) {
        return null;
    }
}
