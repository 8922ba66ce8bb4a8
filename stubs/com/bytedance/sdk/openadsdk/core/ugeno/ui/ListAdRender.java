// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.ui.ListAdRender (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.ui;

public interface ListAdRender {
}
