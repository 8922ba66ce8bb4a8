// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.event.ActionCreator (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class ActionCreator {
    public ActionCreator() {
    }
    public com.bytedance.adsdk.ugeno.cy.action.BaseAction create(com.bytedance.adsdk.ugeno.view.BaseWidget a0, java.lang.String a1, com.bytedance.adsdk.ugeno.event.ComponentListener.ComponentCallback a2) {
        return null;
    }
}
