// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.info.InstallInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.info;

public class InstallInfo {
    public InstallInfo() {
    }
    public static java.lang.Object getValue() {
        return null;
    }
}
