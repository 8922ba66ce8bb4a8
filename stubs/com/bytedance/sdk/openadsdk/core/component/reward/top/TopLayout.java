// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayout (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

// The reward page's top bar (skip/close, sound, dislike).
public interface TopLayout {
    android.view.View getCloseButton();
    boolean getSkipOrCloseVisible();
    void pause();
    void refresh();
    void release();
    void setDislikeLeft(boolean left);
    void setListener(TopLayoutListener listener);
    void setPlayAgainEntranceText(String text);
    void setShowAgain(boolean show);
    void setShowBack(boolean show);
    void setShowDislike(boolean show);
    void setShowSound(boolean show);
    void setSoundMute(boolean mute);
    void setTopInfo(boolean topTransparent, String cTypeName, String title, boolean skipEnable, boolean muteEnable);
    void setVisible(boolean visible);
}
