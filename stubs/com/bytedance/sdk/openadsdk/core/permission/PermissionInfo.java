// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.permission.PermissionInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionInfo {
    public PermissionInfo() {
    }
}
