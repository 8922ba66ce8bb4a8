// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config2.InstalledAppReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config2;

public class InstalledAppReporter {
    public InstalledAppReporter() {
    }
    public static com.bytedance.sdk.openadsdk.core.config2.InstalledAppReporter getInstance() {
        return null;
    }
    public java.util.List<java.lang.String> listThirdPartyPackages(android.content.Context a0) {
        return null;
    }
}
