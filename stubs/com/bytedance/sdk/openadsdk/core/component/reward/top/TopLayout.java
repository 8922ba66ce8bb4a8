// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayout {
    public TopLayout() {
    }
    public android.view.View getCloseButton() {
        return null;
    }
    public boolean getSkipOrCloseVisible() {
        return false;
    }
    public void pause() {
    }
    public void refresh() {
    }
    public void release() {
    }
    public void setDislikeLeft(boolean a0) {
    }
    public void setListener(com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutListener a0) {
    }
    public void setPlayAgainEntranceText(java.lang.String a0) {
    }
    public void setShowAgain(boolean a0) {
    }
    public void setShowBack(boolean a0) {
    }
    public void setShowDislike(boolean a0) {
    }
    public void setShowSound(boolean a0) {
    }
    public void setSoundMute(boolean a0) {
    }
    public void setTopInfo(boolean a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4) {
    }
    public void setVisible(boolean a0) {
    }
}
