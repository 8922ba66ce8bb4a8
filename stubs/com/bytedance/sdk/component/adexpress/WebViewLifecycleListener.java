// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.WebViewLifecycleListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public interface WebViewLifecycleListener {
}
