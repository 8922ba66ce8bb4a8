// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.player.DefaultRewardPlayer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.player;

public class DefaultRewardPlayer extends com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer {
    public DefaultRewardPlayer() {
    }
    public DefaultRewardPlayer(android.app.Activity activity, android.widget.FrameLayout container, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, com.bytedance.sdk.openadsdk.core.interaction.PlayableClickHandler clickHandler) {
    }
}
