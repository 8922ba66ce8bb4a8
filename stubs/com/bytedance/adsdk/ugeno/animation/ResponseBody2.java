// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.animation.ResponseBody2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class ResponseBody2 {
    public ResponseBody2() {
    }
    public void onEnd() {
    }
    public void onStart() {
    }
}
