// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.layout.PlayableLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class PlayableLayout extends RewardLayout {
    public PlayableLayout() {
    }
    public void hide() {
    }
    public void show() {
    }
}
