// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.refresh.TextRenderer (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render.refresh;

public class TextRenderer {
    public TextRenderer() {
    }
    public com.bytedance.adsdk.ugeno.render.refresh.TextRenderer.Handle create(android.content.Context a0, java.lang.Object a1) {
        return null;
    }
    public static class Handle {
        public Handle() {
        }
        public void setListener(java.lang.Object a0) {
        }
        public void setTextSize(float a0) {
        }
        public void start() {
        }
        public void stop() {
        }
    }
    public static class Listener {
        public Listener() {
        }
        public void onState(int a0) {
        }
    }
}
