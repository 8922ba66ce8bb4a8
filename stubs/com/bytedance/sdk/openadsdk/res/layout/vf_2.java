// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.res.layout.vf_2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public interface vf_2 {
    android.view.View s(android.content.Context context);
}
