// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.card.PageModel: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.card;

public class PageModel {
    public com.kwad.components.ad.reward.card.PageModel.AdInteractionListener adInteractionListener;
    public java.lang.Object mAdResultData;
    public java.lang.Object mAdTemplate;
    public boolean tkCardLoaded;
    public com.kwad.sdk.widget.TouchCoordsView touchCoordsView;
    public com.kwad.components.ad.reward.card.PageModel.VideoPlayConfig videoPlayConfig;
    public PageModel() {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return mAdTemplate instanceof com.kwad.sdk.core.response.model.AdTemplate ? (com.kwad.sdk.core.response.model.AdTemplate) mAdTemplate : null; }
    public static com.kwad.components.ad.reward.card.PageModel create(com.kwad.sdk.core.response.model.AdTemplate p0) { PageModel model = new PageModel(); model.mAdTemplate = p0; return model; }
    public void updatePageType(int p0, int p1) {}
    public static class VideoPlayConfig {
        public VideoPlayConfig() {}
        public boolean isVideoSoundEnable() { return false; }
    }
    public static class AdInteractionListener {
        public AdInteractionListener() {}
        public void onAdShow() {}
        public void onAdClicked() {}
        public void onPageDismiss() {}
        public void onAdClosed() {}
        public void onSkippedAd() {}
    }
}
