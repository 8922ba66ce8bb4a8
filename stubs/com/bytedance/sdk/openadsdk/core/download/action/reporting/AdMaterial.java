// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.reporting.AdMaterial (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action.reporting;

public class AdMaterial {
    public AdMaterial() {
    }
    public java.lang.Object build() {
        return null;
    }
    public static java.lang.Object create() {
        return null;
    }
}
