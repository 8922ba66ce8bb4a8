// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.permission.FeatureChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.permission;

public class FeatureChecker {
    public FeatureChecker() {
    }
    public boolean check(android.content.Context a0, java.lang.String a1) {
        return false;
    }
    public static com.bytedance.sdk.openadsdk.core.permission.FeatureChecker getInstance() {
        return null;
    }
    public boolean hasPermission(android.content.Context a0, java.lang.String a1) {
        return false;
    }
    public boolean isFeatureEnabled(android.content.Context a0, java.lang.String a1) {
        return false;
    }
}
