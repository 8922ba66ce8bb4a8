// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.effect.SingleRenderer (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class SingleRenderer implements com.bytedance.adsdk.ugeno.animation.AnimationTask, com.bytedance.adsdk.ugeno.state.StateNode {
    public SingleRenderer() {
    }
    public SingleRenderer(android.content.Context context, com.bytedance.adsdk.ugeno.view.BaseWidget host, RenderSpec spec) {
    }
    public void setListener(java.lang.Object listener) {
    }
    public void addListener(java.lang.Object listener) {
    }
    public void bind() {
    }
    public void draw(android.graphics.Canvas a0) {
    }
    public java.lang.String getName() {
        return null;
    }
    public void layout(int a0, int a1) {
    }
    public void start() {
    }
    public void stop() {
    }
}
