// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.ad.click.callback.ClickListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.ad.click.callback;

public class ClickListener extends com.bytedance.sdk.openadsdk.bridge.view.rect.callback.ReportCallback {
    public ClickListener() {
    }
}
