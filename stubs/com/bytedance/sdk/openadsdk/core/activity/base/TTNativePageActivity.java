// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTNativePageActivity {
    public TTNativePageActivity() {
    }
}
