// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.RenderEvent (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class RenderEvent {
    public RenderEvent() {
    }
    public void setCode(int a0) {
    }
    public void setMessage(java.lang.String a0) {
    }
    public void setWidget(java.lang.Object a0) {
    }
}
