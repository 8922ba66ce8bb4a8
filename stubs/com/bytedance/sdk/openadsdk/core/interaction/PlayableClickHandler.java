// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.interaction.PlayableClickHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction;

public class PlayableClickHandler {
    public PlayableClickHandler() {
    }
}
