// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.interaction.ActionCallback (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.interaction;

public class ActionCallback {
    public ActionCallback() {
    }
    public void dispatch(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) {
    }
    public java.lang.Object onTrigger(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) {
        return null;
    }
}
