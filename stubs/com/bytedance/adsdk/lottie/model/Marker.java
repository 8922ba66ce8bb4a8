// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.model.Marker (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.model;

public class Marker {
    public Marker() {
    }
    public java.lang.String getName() {
        return null;
    }
    public void put(com.bytedance.adsdk.lottie.model.Marker a0) {
    }
}
