// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.ViewEventData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class ViewEventData {
    public ViewEventData() {
    }
}
