// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.interaction.TouchFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.interaction;

public class TouchFactory {
    public TouchFactory() {
    }
    public com.bytedance.adsdk.ugeno.cy.touch.TouchComponent create(android.content.Context a0) {
        return null;
    }
}
