// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.parser.LayerParser (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.parser;

public class LayerParser {
    public LayerParser() {
    }
    public static com.bytedance.adsdk.lottie.model.layer.Layer parse(android.util.JsonReader a0, com.bytedance.adsdk.lottie.LottieComposition a1) {
        return null;
    }
}
