// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.effect.ListRenderer (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class ListRenderer {
    public ListRenderer() {
    }
    public ListRenderer(android.content.Context context, com.bytedance.adsdk.ugeno.view.BaseWidget host, java.util.List<RenderSpec> specs) {
    }
    public void bind() {
    }
    public void draw(android.graphics.Canvas a0) {
    }
    public com.bytedance.adsdk.ugeno.effect.SingleRenderer findByName(java.lang.String a0) {
        return null;
    }
    public void layout(int a0, int a1) {
    }
    public void start() {
    }
    public void stop() {
    }
}
