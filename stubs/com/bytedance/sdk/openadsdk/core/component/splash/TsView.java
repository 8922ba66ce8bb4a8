// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.component.splash.TsView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash;

/**
 * Frame layout that ignores its slot id, its ad model and every setter. getCountDownView returns a
 * field that is never set, so it gives null, and getDislikeView also gives null.
 */
public class TsView extends android.widget.FrameLayout {
    private com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView countDownView;
    public TsView(android.content.Context context, java.lang.String slotId, com.bytedance.sdk.openadsdk.core.config.AdModel adModel) {
        super(context);
    }
    public void bindAd(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView getCountDownView() {
        return countDownView;
    }
    public java.lang.Object getDislikeView() {
        return null;
    }
    public void setAdlogoViewVisibility(int a0) {
    }
    public void setAttachedToWindowListener(java.lang.Object a0) {
    }
    public void setCountDownTime(int a0) {
    }
    public void setCountDownViewPosition(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public void setIsShowSuccess(boolean a0) {
    }
    public void setSkipIconVisibility(int a0) {
    }
    public void setSkipListener(java.lang.Object a0) {
    }
    public void setSlideUpTouchListener(android.view.View.OnTouchListener a0) {
    }
    public void setVideoViewVisibility(int a0) {
    }
    public void setVoiceViewImageDrawable(android.graphics.drawable.Drawable a0) {
    }
    public void setVoiceViewListener(java.lang.Object a0) {
    }
    public interface AttachListener {
    }
    public void bindAd(int a0, com.bytedance.sdk.openadsdk.core.click.PlayableClickHandler a1) {
    }
}
