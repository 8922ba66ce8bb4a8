// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.ClickHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render;

public class ClickHandler {
    public ClickHandler() {
    }
    public void onClick(java.lang.Object a0) {
    }
}
