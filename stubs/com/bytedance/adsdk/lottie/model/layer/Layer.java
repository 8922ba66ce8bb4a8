// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.model.layer.Layer (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.model.layer;

public class Layer {
    public Layer() {
    }
    public java.lang.Object getId() {
        return null;
    }
    public boolean getLayerType() {
        return false;
    }
    public void put(com.bytedance.adsdk.lottie.model.layer.Layer a0) {
    }
}
