// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.parser.MarkerParser (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.parser;

public class MarkerParser {
    public MarkerParser() {
    }
    public static com.bytedance.adsdk.lottie.model.Marker parse(android.util.JsonReader a0) {
        return null;
    }
}
