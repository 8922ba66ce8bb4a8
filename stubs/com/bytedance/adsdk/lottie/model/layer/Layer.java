// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.model.layer.Layer (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.model.layer;

public class Layer {
    public Layer() {
    }
    public long getId() {
        return 0L;
    }
    public com.bytedance.adsdk.lottie.model.layer.Layer.LayerType getLayerType() {
        return null;
    }
    public void put(com.bytedance.adsdk.lottie.model.layer.Layer a0) {
    }
    public enum LayerType {
        PRE_COMP
    }
}
