// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.playable.PlayableManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.playable;

public class PlayableManager {
    public PlayableManager() {
    }
    public static com.bytedance.sdk.openadsdk.core.playable.PlayableManager getInstance() {
        return null;
    }
    public void onShown(java.lang.Object a0) {
    }
    public void onHidden(java.lang.Object a0) {
    }
}
