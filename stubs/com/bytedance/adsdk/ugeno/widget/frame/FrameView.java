// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.widget.frame.FrameView (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.frame;

public class FrameView {
    public org.json.JSONObject data;
    public FrameView() {
    }
    public FrameView(android.content.Context a0) {
    }
    public void applyProperty(java.lang.String a0, java.lang.String a1) {
    }
    public void render() {
    }
}
