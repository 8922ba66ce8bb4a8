// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

/**
 * Public fields for one ad and its nested info objects; every parseJson body in this stub is
 * empty, so parsing leaves nested objects null, numbers zero and flags false, unlike the SDK,
 * which fills these fields from the JSON object. UnDownloadRegionConf.parseJson returns null here
 * without reading its argument.
 */
public class AdInfo {
    public com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo adAggregateInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdBannerInfo adBannerInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo adBaseInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo adConversionInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo adDrawInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo adFeedInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo adInsertScreenInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo adMaterialInfo;
    public com.kwad.sdk.core.response.model.AdMatrixInfo adMatrixInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo adPreloadInfo;
    public com.kwad.sdk.core.response.model.AdProductInfo adProductInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo adRewardInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo adSplashInfo;
    public com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo adStyleConfInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo2;
    public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo> adTrackInfoList;
    public com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo advertiserInfo;
    public java.lang.String downloadFilePath;
    public java.lang.String downloadId;
    public com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo downloadSafeInfo;
    public com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo fullScreenVideoInfo;
    public boolean isAllowVideoAutoPlay;
    public boolean ksUaPattern;
    public long mStartDownloadTime;
    public int ocpcActionType;
    public int progress;
    public java.lang.String serverExt;
    public long soFarBytes;
    public int status;
    public long totalBytes;
    public java.lang.String trace;
    public com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf unDownloadConf;
    public boolean unionMark;
    public AdInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
    public static class AdPreloadInfo {
        public java.lang.String preloadId;
        public java.lang.String preloadTips;
        public int preloadType;
        public int validityPeriod;
        public AdPreloadInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdBannerInfo {
        public boolean isSupportCarousel;
        public int videoAutoPlayType;
        public int videoSoundType;
        public AdBannerInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdConversionInfo {
        public java.lang.String adExt;
        public java.lang.String appDownloadUrl;
        public java.lang.String appLaunchUrl;
        public boolean disableAppLaunch;
        public boolean appSecondConfirmationSwitch;
        public boolean blockCallbackIfSpam;
        public java.lang.String callbackUrl;
        public java.lang.String callbackUrlInfo;
        public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.DeeplinkItemInfo> deeplinkConf;
        public java.lang.String deeplinkExtra;
        public java.lang.String deeplinkUrl;
        public int h5DeeplinkLimitedTimeMs;
        public boolean h5SecondConfirmationSwitch;
        public int h5Type;
        public java.lang.String h5Url;
        public boolean interceptH5JumpAppMkt;
        public int interceptH5JumpTimeOut;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;
        public java.lang.String liveServiceToken;
        public long liveVisitorId;
        public java.lang.String marketUrl;
        public boolean needDeeplinkReplaceAdapta;
        public int playableDeeplinkLimitedTimeMs;
        public com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo playableStyleInfo;
        public java.lang.String playableUrl;
        public int retryH5TimeStep;
        public com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo smallAppJumpInfo;
        public int supportThirdDownload;
        public int webUriSourceType;
        public AdConversionInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
        public static class DeeplinkItemInfo {
            public java.util.List<Object> areaConf;
            public java.util.List<Object> sceneConf;
            public java.lang.String url;
            public DeeplinkItemInfo() {}
            public void parseJson(org.json.JSONObject p0) {}
        }
    }
    public static class AdDrawInfo {
        public com.kwad.sdk.core.response.model.AdInfo.AdLiveTypeInfo liveTypeInfo;
        public int videoSoundType;
        public AdDrawInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdFeedInfo {
        public int videoAutoPlayType;
        public int videoSoundType;
        public AdFeedInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdLiveTypeInfo {
        public int actionbarCardType;
        public AdLiveTypeInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdMaterialInfo {
        public int derivativeMaterialType;
        public java.util.List<com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList;
        public int materialType;
        public boolean videoVoice;
        public AdMaterialInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
        public static class MaterialFeature {
            public java.lang.String blurBackgroundUrl;
            public long commentCount;
            public java.lang.String coverUrl;
            public int featureType;
            public java.lang.String firstFrame;
            public int height;
            public long likeCount;
            public java.lang.String materialUrl;
            public long photoId;
            public java.lang.String ruleId;
            public int source;
            public int videoDuration;
            public int videoHeight;
            public int videoWidth;
            public java.lang.String webpCoverUrl;
            public int width;
            public MaterialFeature() {}
            public void parseJson(org.json.JSONObject p0) {}
        }
    }
    public static class AdRewardInfo {
        public com.kwad.sdk.core.response.model.AdInfo.CallBackStrategyInfo callBackStrategyInfo;
        public boolean recommendAggregateSwitch;
        public com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo;
        public int rewardTime;
        public boolean rewardVideoEndCardSwitch;
        public int showLandingPage;
        public int skipShowTime;
        public AdRewardInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdShowVideoH5Info {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoClickAtH5;
        public boolean videoMutedAtH5;
        public AdShowVideoH5Info() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdStyleConfInfo {
        public int actionBarType;
        public int adPushDownloadJumpType;
        public int adPushIntervalTime;
        public int adPushShowAfterTime;
        public boolean adPushSwitch;
        public com.kwad.sdk.core.response.model.AdInfo.AdShowVideoH5Info adShowVideoH5Info;
        public long closeDelaySeconds;
        public int confirmCardType;
        public int endCardType;
        public int fullScreenSkipShowTime;
        public int innerAdType;
        public com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo nativeAdInfo;
        public long playableCloseSeconds;
        public int rewardSkipConfirmSwitch;
        public boolean rewardVideoInteractSwitch;
        public boolean useNativeForOuterLiveAd;
        public AdStyleConfInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdTrackInfo {
        public int type;
        public java.util.List<java.lang.String> urls;
        public AdTrackInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdAggregateInfo {
        public int aggregateAdType;
        public java.lang.String hotTagUrl;
        public java.lang.String upperTab;
        public AdAggregateInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class CallBackStrategyInfo {
        public int callBackAdvanceMs;
        public int impressionCheckMs;
        public boolean rewardAdvanceSwitch;
        public boolean serverCheckSwitch;
        public CallBackStrategyInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class ComplianceInfo {
        public int actionBarType;
        public int describeBarType;
        public int materialJumpType;
        public int titleBarTextSwitch;
        public ComplianceInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class CutRuleInfo {
        public int picHeight;
        public int safeAreaHeight;
        public int viewTopMargin;
        public CutRuleInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class DownloadSafeInfo {
        public java.lang.String appName;
        public java.lang.String appPermissionInfoUrl;
        public java.lang.String appPrivacyUrl;
        public java.lang.String appVersion;
        public java.lang.String autoDownloadUrl;
        public com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo complianceInfo;
        public java.lang.String corporationName;
        public boolean downloadPauseEnable;
        public java.lang.String introductionInfo;
        public java.lang.String introductionInfoUrl;
        public long packageSize;
        public java.lang.String permissionInfo;
        public java.lang.String recordNumber;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean webPageTipbarSwitch;
        public java.lang.String webPageTipbarText;
        public java.lang.String windowPopUrl;
        public DownloadSafeInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class FullScreenVideoInfo {
        public boolean fullScreenEndCardSwitch;
        public FullScreenVideoInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class H5Config {
        public boolean aggregateMiddlePageShowPathSwitch;
        public int apiAdTag;
        public int apiBreathLamp;
        public int apiMisTouch;
        public boolean deeplinkOptimizeSwitch;
        public java.lang.String tagTip;
        public H5Config() {}
    }
    public static class AdInsertScreenInfo {
        public int autoCloseTime;
        public int cycleAggregateDailyShowCount;
        public int cycleAggregateInterval;
        public int cycleAggregateStyle;
        public boolean cycleAggregateSwitch;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
        public int retainWindowStyle;
        public java.lang.String retainWindowText;
        public AdInsertScreenInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class MaterialSize {
        public int height;
        public int width;
        public MaterialSize() {}
    }
    public static class NativeAdInfo {
        public com.kwad.sdk.core.response.model.AdInfo.NativeAdShakeInfo shakeInfo;
        public NativeAdInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class NativeAdShakeInfo {
        public int acceleration;
        public boolean enableShake;
        public NativeAdShakeInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class PlayableStyleInfo {
        public int playableOrientation;
        public PlayableStyleInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class RewardFraudVerifyInfo {
        public int fraudVerifyAdvanceMs;
        public boolean fraudVerifySwitch;
        public RewardFraudVerifyInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SmallAppJumpInfo {
        public java.lang.String mediaSmallAppId;
        public java.lang.String originId;
        public java.lang.String smallAppJumpUrl;
        public SmallAppJumpInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdSplashInfo {
        public int countdownShow;
        public com.kwad.sdk.core.response.model.AdInfo.CutRuleInfo cutRuleInfo;
        public int fullScreenClickSwitch;
        public int imageDisplaySecond;
        public double impressionLimitSize;
        public boolean impressionStatisticalChangeSwitch;
        public int logoPosition;
        public int mute;
        public int skipButtonPosition;
        public int skipSecond;
        public java.lang.String skipTips;
        public int skipType;
        public java.lang.String speakerIconUrl;
        public java.lang.String speakerMuteIconUrl;
        public int splashShowClickButtonSwitch;
        public int videoDisplaySecond;
        public AdSplashInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class UnDownloadRegionConf {
        public int actionBarType;
        public int describeBarType;
        public int materialJumpType;
        public UnDownloadRegionConf() {}
        public java.lang.Object parseJson(org.json.JSONObject p0) { return null; }
    }
    public static class AdBaseInfo {
        public java.lang.String adActionDescription;
        public long adCacheSecond;
        public int adCacheSize;
        public int adCacheStrategy;
        public int adCacheSwitch;
        public java.lang.String adDescription;
        public int adOperationType;
        public java.lang.String adSourceDescription;
        public com.kwad.sdk.core.response.model.AdInfo.H5Config apiExpParam;
        public java.lang.String appDownloadCountDesc;
        public java.lang.String appIconUrl;
        public java.lang.String appName;
        public java.lang.String appPackageName;
        public int appScore;
        public java.lang.String appVersion;
        public int campaignType;
        public java.lang.String corporationName;
        public long creativeId;
        public int ecpm;
        public boolean enableClientProofreadTime;
        public boolean extraClickReward;
        public int industryFirstLevelId;
        public java.lang.String installAppLabel;
        public java.lang.String liveStreamId;
        public com.kwad.sdk.core.response.model.ABParams mABParams;
        public java.lang.String openAppLabel;
        public long packageSize;
        public java.lang.String productName;
        public java.lang.String realAppName;
        public java.lang.String sdkExtraData;
        public int universeLiveType;
        public java.lang.String videoPlayedNS;
        public java.util.Map videoPlayedNSConfig;
        public AdBaseInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdvertiserInfo {
        public java.lang.String adAuthorText;
        public java.lang.String authorIconGuide;
        public java.lang.String brief;
        public int fansCount;
        public boolean followed;
        public java.lang.String portraitUrl;
        public java.lang.String rawUserName;
        public java.lang.String userGender;
        public long userId;
        public java.lang.String userName;
        public AdvertiserInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class UnDownloadConf {
        public com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf unDownloadRegionConf;
        public UnDownloadConf() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
