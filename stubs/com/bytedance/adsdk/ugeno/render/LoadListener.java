// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.render.LoadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.render;

public class LoadListener {
    public LoadListener() {
    }
    public void onFailure(java.lang.Object a0, java.lang.String a1) {
    }
    public void onStart() {
    }
    public void onSuccess(java.lang.Object a0, java.lang.String a1) {
    }
}
