// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutDefault (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.control.RewardFacade;
import com.bytedance.sdk.openadsdk.core.component.reward.control.TopBarManager;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

public class TopLayoutDefault implements TopLayoutListener {
    public TopLayoutDefault(TTBaseVideoActivity activity, AdModel adModel, RewardFacade facade, TopBarManager topBarManager, boolean muteBanner) {
    }
}
