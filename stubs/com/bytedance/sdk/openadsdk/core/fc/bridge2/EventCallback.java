// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.EventCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class EventCallback {
    public EventCallback() {
    }
    public void sendEvent(java.lang.String a0) {
    }
}
