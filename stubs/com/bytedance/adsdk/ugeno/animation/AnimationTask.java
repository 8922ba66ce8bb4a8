// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.animation.AnimationTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class AnimationTask {
    public AnimationTask() {
    }
    public void setListener(java.lang.Object a0) {
    }
    public void start() {
    }
}
