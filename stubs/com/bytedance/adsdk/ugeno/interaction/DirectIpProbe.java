// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.interaction.DirectIpProbe (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.interaction;

public class DirectIpProbe {
    public DirectIpProbe() {
    }
    public static com.bytedance.adsdk.ugeno.interaction.TouchFactory find(java.lang.String a0) {
        return null;
    }
}
