// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.parser.ChildLayerParser (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.parser;

public class ChildLayerParser {
    public ChildLayerParser() {
    }
    public static com.bytedance.adsdk.lottie.model.ChildLayer parse(android.util.JsonReader a0, com.bytedance.adsdk.lottie.LottieComposition a1) {
        return null;
    }
}
