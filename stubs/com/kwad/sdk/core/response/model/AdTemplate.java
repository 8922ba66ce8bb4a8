// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdTemplate: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

/**
 * Carries per-ad state in public fields on top of AdInfo; the setDownload methods and both
 * setmCurPlayTime overloads discard their arguments, and toJson and getUniqueId return null.
 */
public class AdTemplate extends com.kwad.sdk.core.response.model.AdInfo {
    public java.util.List adInfoList;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public long addStartTime;
    public int contentType;
    public boolean converted;
    public int defaultType;
    public int downLoadType;
    public long downloadDuration;
    public java.lang.String extra;
    public boolean fromCache;
    public java.lang.String impAdExtra;
    public java.lang.Object installFrom;
    public boolean isNativeRewardPreview;
    public boolean isWebViewDownload;
    public long llsid;
    public long loadDataTime;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public com.kwad.sdk.core.response.model.AdStatusInfo mAdStatusInfo;
    public long mBidEcpm;
    public boolean mClickOpenAppStore;
    public java.lang.String mDataCacheTraceElement;
    public java.lang.String mDataLoadTraceElement;
    public int mInitVoiceStatus;
    public boolean mInstallApkFormUser;
    public boolean mInstallApkFromSDK;
    public boolean mIsAudioEnable;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsFromContent;
    public int mIsLeftSlipStatus;
    public int mMediaPlayerType;
    public java.lang.String mOriginJString;
    public long mOutClickTimeParam;
    public com.kwad.sdk.core.response.model.PageInfo mPageInfo;
    public int mPhotoResponseType;
    public boolean mRewardVerifyCalled;
    public java.lang.String mUniqueId;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus mVideoPlayerStatus;
    public long mVisibleTimeParam;
    public boolean notNetworkRequest;
    public long posId;
    public int realShowType;
    public long requestStartTime;
    public long showStartTime;
    public long showTime;
    public int subType;
    public int swipeAngle;
    public int type;
    public boolean watched;
    public AdTemplate() {}
    public void setDownloadSize(long p0) {}
    public void setDownloadType(int p0) {}
    public void setDownloadStatus(int p0) {}
    public com.kwad.sdk.core.response.model.JsonParseable.ToJson toJson() { return null; }
    public com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener getUniqueId() { return null; }
    public void setmCurPlayTime(long p0) {}
    public void setmCurPlayTime(int p0) {}
    public static class AdInfoList {
        public AdInfoList() {}
        public int size() { return 0; }
        public void add(com.kwad.sdk.core.response.model.AdInfo p0) {}
        public java.lang.Object get(int p0) { return null; }
    }
}
