// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.StateListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render;

public class StateListener {
    public StateListener() {
    }
    public void attach() {
    }
    public void changeState(boolean a0) {
    }
    public void detach() {
    }
}
