// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.RequestItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public class RequestItem {
    public RequestItem() {
    }
    public org.json.JSONObject toJson() {
        return null;
    }
}
