// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.model.TextMarker (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.model;

public class TextMarker {
    public TextMarker() {
    }
    public TextMarker(java.lang.String a0, float a1, float a2) {
    }
}
