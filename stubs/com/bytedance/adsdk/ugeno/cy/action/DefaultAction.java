// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.cy.action.DefaultAction (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.cy.action;

public class DefaultAction {
    public DefaultAction() {
    }
}
