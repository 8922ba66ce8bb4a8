// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.effect.SingleRenderer (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class SingleRenderer {
    public SingleRenderer() {
    }
    public void bind() {
    }
    public void draw(android.graphics.Canvas a0) {
    }
    public java.lang.Object getName() {
        return null;
    }
    public void layout(int a0, int a1) {
    }
    public void start() {
    }
    public void stop() {
    }
}
