// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.cy.action.DefaultAction (the SDK is not in this build):
// the action used when no creator is registered for a name; it does nothing.
package com.bytedance.adsdk.ugeno.cy.action;

import com.bytedance.adsdk.ugeno.event.ComponentListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

public class DefaultAction extends BaseAction {
    public DefaultAction(BaseWidget host, String key, ComponentListener.ComponentCallback config) {
        super(host, key, config);
    }
    @Override
    public void execute() {
    }
}
