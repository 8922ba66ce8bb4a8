// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public class InteractListener {
    public InteractListener() {
    }
    public void onInteract() {
    }
}
