// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.cy.touch.BuiltInTouch (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.cy.touch;

public class BuiltInTouch {
    public BuiltInTouch() {
    }
    public BuiltInTouch(android.content.Context a0) {
    }
}
