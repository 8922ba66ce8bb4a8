// Stand-in for the Pangle SDK's com.bytedance.dr.OaidApi (the SDK is not in this build): only the members its callers use.
package com.bytedance.dr;

public interface OaidApi {
    java.lang.String getName();
    default com.bytedance.dr.impl.OaidResult getOaid(android.content.Context a0) {
        return null;
    }
    boolean support(android.content.Context a0);
    public static class OaidResult {
        public java.lang.Object limitTracking;
        public java.lang.Object oaid;
        public OaidResult() {
        }
    }
}
