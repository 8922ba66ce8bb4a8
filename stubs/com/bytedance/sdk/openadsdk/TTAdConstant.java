// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdConstant (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public static final int IMAGE_MODE_LARGE_IMG = 3;
    public TTAdConstant() {
    }
    public static class RitScenes {
        public RitScenes() {
        }
        public java.lang.String getScenesName() {
            return null;
        }
    }
}
