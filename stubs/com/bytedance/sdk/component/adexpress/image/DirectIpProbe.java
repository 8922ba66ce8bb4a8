// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.DirectIpProbe (the SDK is not in this build):
// classifies a requested URL; here no URL is recognised (null). Only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class DirectIpProbe {
    public DirectIpProbe() {
    }
    public static DirectIpProbe.ProbeType classify(java.lang.String url) {
        return null;
    }
    public enum ProbeType {
        RESOURCE;

        public java.lang.String getType() {
            return null;
        }
    }
}
