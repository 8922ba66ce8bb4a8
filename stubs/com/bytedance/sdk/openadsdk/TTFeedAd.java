// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTFeedAd (the SDK is not in this build): a plain feed ad made
// from the request, whose view is a plain view that shows.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
    private android.view.View view;

    public TTFeedAd() {
    }

    public TTFeedAd(android.content.Context context, com.bytedance.sdk.openadsdk.AdSlot slot) {
        super(slot);
        this.view = context == null ? null : plainView(context, slot);
    }

    private static android.view.View plainView(android.content.Context context, com.bytedance.sdk.openadsdk.AdSlot slot) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(slot == null ? "" : slot.getCodeId());
        view.setVisibility(android.view.View.VISIBLE);
        return view;
    }

    @Override
    public android.view.View getAdView() {
        return view;
    }
    public void setDownloadListener(java.lang.Object a0) {
    }
    public void setVideoAdListener(java.lang.Object a0) {
    }
    public interface VideoAdListener {
        void onProgressUpdate(long a0, long a1);
        void onVideoAdComplete(com.bytedance.sdk.openadsdk.TTFeedAd a0);
        void onVideoAdContinuePlay(com.bytedance.sdk.openadsdk.TTFeedAd a0);
        void onVideoAdPaused(com.bytedance.sdk.openadsdk.TTFeedAd a0);
        void onVideoAdStartPlay(com.bytedance.sdk.openadsdk.TTFeedAd a0);
        void onVideoError(int a0, int a1);
        void onVideoLoad(com.bytedance.sdk.openadsdk.TTFeedAd a0);
    }
}
