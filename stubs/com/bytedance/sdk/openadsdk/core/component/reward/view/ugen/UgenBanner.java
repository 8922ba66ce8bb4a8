// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.view.ugen.UgenBanner (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

import android.content.Context;
import android.widget.FrameLayout;

public class UgenBanner extends FrameLayout {
    public UgenBanner(Context context) {
        super(context);
    }
    public void reset() {
    }
    public void show(com.bytedance.sdk.openadsdk.core.config.AdModel a0, com.bytedance.sdk.openadsdk.core.adload.AdLoadCallback a1) {
    }
}
