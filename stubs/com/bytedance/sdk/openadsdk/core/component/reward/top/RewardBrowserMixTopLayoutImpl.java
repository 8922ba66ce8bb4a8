// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.reward.top.RewardBrowserMixTopLayoutImpl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.config.AdModel;

/**
 * Top bar view that keeps only a listener. setVisible switches between VISIBLE and GONE,
 * getCloseButton gives null, getSkipOrCloseVisible gives false, and every other setter does
 * nothing.
 */
public class RewardBrowserMixTopLayoutImpl extends FrameLayout implements TopLayout {
    private TopLayoutListener listener;

    public RewardBrowserMixTopLayoutImpl(Context context) {
        super(context);
    }
    public RewardBrowserMixTopLayoutImpl bind(AdModel adModel) {
        return this;
    }
    public View getCloseButton() {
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
    public void setDislikeLeft(boolean left) {
    }
    public void setListener(TopLayoutListener listener) {
        this.listener = listener;
    }
    public void setPlayAgainEntranceText(String text) {
    }
    public void setShowAgain(boolean show) {
    }
    public void setShowBack(boolean show) {
    }
    public void setShowDislike(boolean show) {
    }
    public void setShowSound(boolean show) {
    }
    public void setSoundMute(boolean mute) {
    }
    public void setTopInfo(boolean topTransparent, String cTypeName, String title, boolean skipEnable, boolean muteEnable) {
    }
    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
