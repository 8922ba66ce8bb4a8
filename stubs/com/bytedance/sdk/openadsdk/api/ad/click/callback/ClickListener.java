// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.ad.click.callback.ClickListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.ad.click.callback;

public class ClickListener {
    public ClickListener() {
    }
}
