// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.cy.touch.BuiltInTouch (the SDK is not in this build):
// the built-in touch component; it handles no event of its own.
package com.bytedance.adsdk.ugeno.cy.touch;

public class BuiltInTouch extends TouchComponent {
    public BuiltInTouch(android.content.Context context) {
        super(context);
    }
    @Override
    public boolean handleEvent(Object... args) {
        return false;
    }
}
