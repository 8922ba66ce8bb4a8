// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.model.AdLiveEndResultData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public AdLiveEndResultData() {}
    public static class AdLivePushEndInfo {
        public java.lang.String mDisplayLikeUserCount;
        public java.lang.String mDisplayWatchingUserCount;
        public long mLiveDuration;
        public AdLivePushEndInfo() {}
    }
}
