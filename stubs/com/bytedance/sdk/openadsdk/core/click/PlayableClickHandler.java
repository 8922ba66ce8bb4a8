// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.click.PlayableClickHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click;

public class PlayableClickHandler {
    public PlayableClickHandler() {
    }
    public PlayableClickHandler(android.content.Context a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, java.lang.String a2, int a3) {
    }
    public java.lang.Object bindDislikeView(java.lang.Object a0) {
        return null;
    }
    public <T> T getComponent(java.lang.Class<T> a0) {
        return null;
    }
    public void handleClick(android.view.View a0, com.bytedance.sdk.openadsdk.core.config.ClickInfo a1) {
    }
    public void onClick(com.bytedance.sdk.openadsdk.core.component.splash.TsView a0) {
    }
    public void performClick(java.lang.Object a0, com.bytedance.sdk.openadsdk.core.config.ClickInfo a1) {
    }
}
