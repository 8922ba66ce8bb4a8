// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.base.ChainedRendererFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout.base;

public class ChainedRendererFactory {
    public ChainedRendererFactory() {
    }
    public com.bytedance.adsdk.ugeno.render.base.ChainedRenderer create(com.bytedance.adsdk.ugeno.layout.ClickListener a0) {
        return null;
    }
}
