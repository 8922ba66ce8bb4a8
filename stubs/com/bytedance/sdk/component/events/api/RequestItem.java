// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.api.RequestItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.api;

public class RequestItem {
    public RequestItem() {
    }
    public java.lang.Object getKey() {
        return null;
    }
}
