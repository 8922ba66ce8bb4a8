// Stand-in for the Pangle SDK's com.bytedance.adsdk.lottie.parser.LayerType (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.lottie.parser;

public class LayerType {
    public LayerType() {
    }
}
