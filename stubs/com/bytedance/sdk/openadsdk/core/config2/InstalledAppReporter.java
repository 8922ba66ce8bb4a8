// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config2.InstalledAppReporter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config2;

public class InstalledAppReporter {
    public InstalledAppReporter() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
