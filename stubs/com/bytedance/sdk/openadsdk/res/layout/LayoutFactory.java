// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.res.layout.LayoutFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public interface LayoutFactory {
    android.view.View createView(android.content.Context a0);
}
