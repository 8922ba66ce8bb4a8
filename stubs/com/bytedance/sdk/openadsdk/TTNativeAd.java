// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTNativeAd (the SDK is not in this build): a plain native ad made
// from the request; registering its views reports the show, and a click on a registered view reports the click.
package com.bytedance.sdk.openadsdk;

public class TTNativeAd {
    protected AdSlot slot;

    public TTNativeAd() {
    }

    public TTNativeAd(AdSlot slot) {
        this.slot = slot;
    }

    public android.graphics.Bitmap getAdLogo() {
        return null;
    }
    public String getButtonText() {
        return "";
    }
    public String getDescription() {
        return "";
    }
    public String getTitle() {
        // Gives the slot's code id, not an ad title as the SDK does.
        return slot == null ? "" : slot.getCodeId();
    }
    public TTImage getIcon() {
        return new TTImage();
    }
    public java.util.List<TTImage> getImageList() {
        java.util.List<TTImage> images = new java.util.ArrayList<>();
        images.add(new TTImage());
        return images;
    }
    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }
    public android.view.View getAdView() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.TTAdDislike getDislikeDialog(android.app.Activity a0) {
        return new TTAdDislike();
    }
    public java.util.Map<String, Object> getMediaExtraInfo() {
        return new java.util.HashMap<>();
    }
    public void registerViewForInteraction(android.view.ViewGroup container, java.util.List<android.view.View> clickViews,
                                           java.util.List<android.view.View> creativeViews, final AdInteractionListener listener) {
        if (clickViews != null) {
            for (android.view.View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        if (creativeViews != null) {
            for (android.view.View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
            }
        }
        // Reports the show at once on registration; the SDK reports it only once the ad's views
        // are on screen.
        listener.onAdShow(this);
    }
    public void registerViewForInteraction(android.view.ViewGroup container, android.view.View clickView, final AdInteractionListener listener) {
        java.util.List<android.view.View> clickViews = new java.util.ArrayList<>();
        clickViews.add(clickView);
        registerViewForInteraction(container, clickViews, null, listener);
    }
    public void win(double price) {
    }
    public void loss(double price, String reason, String bidder) {
    }
    public void destroy() {
    }
    public interface AdInteractionListener {
        void onAdClicked(android.view.View a0, com.bytedance.sdk.openadsdk.TTNativeAd a1);
        void onAdCreativeClick(android.view.View a0, com.bytedance.sdk.openadsdk.TTNativeAd a1);
        void onAdShow(com.bytedance.sdk.openadsdk.TTNativeAd a0);
    }
}
