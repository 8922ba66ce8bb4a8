// Stand-in for the Pangle SDK's com.bytedance.sdk.component.network.request.RequestItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.network.request;

public class RequestItem {
    public RequestItem() {
    }
}
