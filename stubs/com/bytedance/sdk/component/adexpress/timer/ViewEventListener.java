// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.timer.ViewEventListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.timer;

public class ViewEventListener {
    public ViewEventListener() {
    }
    public void onViewEvent(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.ViewEventData a2) {
    }
    public void onViewEventWithIndex(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.ViewEventData a2, int a3) {
    }
}
