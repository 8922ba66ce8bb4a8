// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.effect.RenderParser (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.effect;

public class RenderParser {
    public RenderParser() {
    }
    public static float[] parseFloats(java.lang.String a0) {
        return null;
    }
    public static com.bytedance.adsdk.ugeno.effect.RenderSpec parseRender(org.json.JSONObject a0, org.json.JSONObject a1) {
        return null;
    }
    public static java.util.List<com.bytedance.adsdk.ugeno.effect.RenderSpec> parseRenderList(java.lang.String a0, org.json.JSONObject a1) {
        return null;
    }
}
