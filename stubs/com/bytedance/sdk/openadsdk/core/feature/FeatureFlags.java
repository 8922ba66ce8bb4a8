// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.feature.FeatureFlags (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.feature;

public class FeatureFlags {
    public FeatureFlags() {
    }
    public static java.lang.Object getFlags() {
        return null;
    }
}
