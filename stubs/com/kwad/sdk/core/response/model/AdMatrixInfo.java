// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.AdMatrixInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

/**
 * Matrix and style data for one ad; every parseJson body in this stub is empty, so fields stay
 * null, zero or false, unlike the SDK, which fills them from the JSON object.
 * ComponentParam.obtain hands back one shared instance, and setPageId and setEndCardPageId ignore
 * their argument and return that instance unchanged, so pageId and endPageId stay zero.
 * ComponentParam.toJson and Z.Sp return null, and MerchantLiveReservationInfo.isEmpty returns
 * false whatever the fields hold.
 */
public class AdMatrixInfo {
    public com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 adDataV2;
    public com.kwad.sdk.core.response.model.AdMatrixInfo.Styles styles;
    public java.util.List<com.kwad.sdk.core.response.base.BaseJsonModel> tag;
    public AdMatrixInfo() {}
    public void parseJson(org.json.JSONObject p0) {}
    public static class RotateInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;
        public boolean enable;
        public java.lang.String subTitle;
        public java.lang.String title;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo x;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo y;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo z;
        public RotateInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
        public static class X {
            public double direction;
            public double rotateDegree;
            public X() {}
        }
        public static class Y {
            public double direction;
            public double rotateDegree;
            public Y() {}
        }
        public static class Z {
            public double direction;
            public double rotateDegree;
            public Z() {}
            public com.kwai.adclient.kscommerciallogger.model.c Sp() { return null; }
        }
    }
    public static class ActionBarInfoNew {
        public int cardType;
        public long maxTimeOut;
        public ActionBarInfoNew() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class ActivityMiddlePageInfo {
        public boolean showHeaderBar;
        public ActivityMiddlePageInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdDataV2 {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdBannerTKInfo bannerTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DrawTKInfo drawTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo dynamicAdStyleInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo endCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo feedInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.NativeMatrixAdInfo nativeAdInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo pushTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo splashInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.StyleComponentInfo styleComponentInfo;
        public java.util.List<com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData> templateDataList;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public AdDataV2() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class CycleAggregateInfo {
        public java.lang.String convertIconUrl;
        public java.lang.String cutIconUrl;
        public java.lang.String refreshIconUrl;
        public CycleAggregateInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class FeedInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
        public FeedInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class BaseMatrixTemplate {
        public int renderType;
        public java.lang.String templateId;
        public BaseMatrixTemplate() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class BottomBannerInfo {
        public int bannerAdType;
        public int bannerSizeType;
        public BottomBannerInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class ComponentParam {
        private static final ComponentParam sInstance = new ComponentParam();
        public long endPageId;
        public long pageId;
        public ComponentParam() {}
        public static com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentParam obtain() { return sInstance; }
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentParam setPageId(long p0) { return this; }
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentParam setEndCardPageId(long p0) { return this; }
        public com.kwad.sdk.core.response.model.JsonParseable.ToJson toJson() { return null; }
    }
    public static class ComponentTemplateInfo {
        public long pageId;
        public ComponentTemplateInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class DownloadTexts {
        public java.lang.String adActionDescription;
        public java.lang.String installAppLabel;
        public java.lang.String openAppLabel;
        public DownloadTexts() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class DynamicAdStyleInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SlideInfo slideInfo;
        public DynamicAdStyleInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class EndCardInfo {
        public int cardShowPlayCount;
        public int cardType;
        public EndCardInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class FullScreenInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
        public FullScreenInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class InstalledActivateInfo {
        public boolean cardSwitch;
        public long showTime;
        public InstalledActivateInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdInteractionInfo {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo rotateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo shakeInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo slideInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long switchDefaultTime;
        public long tkDefaultTimeout;
        public AdInteractionInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class InterstitialCardInfo {
        public int renderType;
        public boolean closeAfterClick;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
        public InterstitialCardInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class MerchantLiveReservationInfo {
        public int bookUserCount;
        public java.util.List<Object> bookUserUrlList;
        public boolean displayBookCount;
        public boolean displayWeakCard;
        public java.lang.String liveStartTime;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;
        public java.lang.String title;
        public java.lang.String userHeadUrl;
        public MerchantLiveReservationInfo() {}
        public boolean isEmpty() { return false; }
        public void parseJson(org.json.JSONObject p0) {}
        public static class LiveReservationPlayEndInfo {
            public java.lang.String detailBtnTitle;
            public java.lang.String reservationBtnTitle;
            public LiveReservationPlayEndInfo() {}
            public void parseJson(org.json.JSONObject p0) {}
        }
    }
    public static class MatrixTag extends com.kwad.sdk.core.response.base.BaseJsonModel {
        public boolean isHide;
        public int styleId;
        public java.lang.String type;
        public MatrixTag() {}
    }
    public static class MatrixTemplate extends com.kwad.sdk.core.response.json.JsonParseable {
        public java.lang.String templateMd5;
        public java.lang.String templateUrl;
        public java.lang.String templateVersion;
        public long templateVersionCode;
        public MatrixTemplate() {}
    }
    public static class NativeMatrixAdInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
        public NativeMatrixAdInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class NeoVideoInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
        public NeoVideoInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class PreLandingPageTKInfo {
        public int preLandingPageShowType;
        public PreLandingPageTKInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class RewardVideoInteractInfo {
        public int dayMaxLimit;
        public int duration;
        public java.lang.String errorMsg;
        public int intervalShow;
        public int rewardTime;
        public int showTime;
        public int style;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.StyleInfo styleInfo;
        public java.lang.String successfulMsg;
        public java.lang.String templateId;
        public RewardVideoInteractInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class RewardVideoTaskInfo {
        public int duration;
        public int showTime;
        public int taskType;
        public java.lang.String templateId;
        public int thresholdTime;
        public RewardVideoTaskInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class RewardWebTaskCloseInfo {
        public java.lang.String templateId;
        public int webConfirmCardType;
        public RewardWebTaskCloseInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class RotateDegreeInfo extends com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo.X {
        public int direction;
        public int rotateDegree;
        public RotateDegreeInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class ShakeInfo {
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public boolean enable;
        public java.lang.String subtitle;
        public java.lang.String title;
        public ShakeInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SlideInfo {
        public java.util.List<Integer> angle;
        public SlideInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SplashActionBarInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;
        public java.lang.String title;
        public SplashActionBarInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SplashEndCardTKInfo {
        public int endCardCountDaily;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
        public int endCardShowSecond;
        public SplashEndCardTKInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SplashInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo interactionInfo;
        public SplashInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SplashPlayCardTKInfo {
        public int tkTimeout;
        public SplashPlayCardTKInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class SplashSlideInfo {
        public int convertDistance;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts downloadTexts;
        public int style;
        public java.lang.String subtitle;
        public java.lang.String title;
        public SplashSlideInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class StyleComponentInfo {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentTemplateInfo endCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentTemplateInfo playCardInfo;
        public boolean styleComponentFlag;
        public StyleComponentInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class StyleInfo {
        public java.lang.String title;
        public StyleInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class Styles {
        public java.util.List<com.kwad.sdk.core.response.json.JsonParseable> templateList;
        public Styles() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class TemplateData {
        public java.lang.String data;
        public long templateDelayTime;
        public long templateShowTime;
        public TemplateData() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AggregationCardInfo {
        public int changeTime;
        public long intervalTime;
        public int maxTimesPerDay;
        public AggregationCardInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class FeedTKInfo {
        public FeedTKInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class DrawTKInfo {
        public DrawTKInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class TopFloorTKInfo {
        public TopFloorTKInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class AdBannerTKInfo {
        public AdBannerTKInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
    public static class PushTKInfo {
        public java.lang.String templateId;
        public PushTKInfo() {}
        public void parseJson(org.json.JSONObject p0) {}
    }
}
