// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.player.SurfaceRewardPlayer (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.player;

public class SurfaceRewardPlayer extends com.bytedance.sdk.openadsdk.core.video.player.VideoPlayer {
    public SurfaceRewardPlayer() {
    }
    public SurfaceRewardPlayer(android.app.Activity activity, android.widget.FrameLayout container, com.bytedance.sdk.openadsdk.core.config.AdModel adModel, com.bytedance.sdk.openadsdk.core.interaction.PlayableClickHandler clickHandler) {
    }
}
