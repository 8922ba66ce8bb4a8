// Stand-in for the Pangle SDK's com.bytedance.sdk.component.template.s (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.template;

public class s {
    public static final s vf = new s();

    public s() {
    }
    // Applies the template config.
    public void vf(org.json.JSONObject config) {
    }
}
