// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.animation.AnimationTask (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface AnimationTask {
    void setListener(java.lang.Object listener);
    void start();
}
