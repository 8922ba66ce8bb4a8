// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.DirectIpProbe (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class DirectIpProbe {
    public DirectIpProbe() {
    }
    public static com.bytedance.sdk.component.adexpress.image.DirectIpProbe.ProbeType classify(java.lang.String a0) {
        return null;
    }
    public static class ProbeType {
        public static final int RESOURCE = 1;
        public ProbeType() {
        }
    }
}
