// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.JsonUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.utils;

public class JsonUtils {
    public JsonUtils() {}
    public static void append(org.json.JSONArray p0, org.json.JSONObject p1) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, int p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, boolean p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.Object p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, java.lang.Object p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, long p2) {}
    public static FilterConfig parseJson(java.lang.String p0, com.kwad.sdk.core.JsonModelCreator p1) { return null; }
    public static AdLogConfig parseJson(java.lang.String p0, com.kwad.sdk.core.JsonModelFactory p1) { return null; }
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.String p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.util.List p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, java.lang.Object p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.inject.ObjectInjection p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, double p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, org.json.JSONObject p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.webview.jshandler.model.WebViewPageInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.JsonModel p2) {}
    public static com.kwad.sdk.utils.JsonUtils.ToJsonArray toJsonArray(java.util.List p0) { return null; }
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdGlobalConfigInfo.CycleAggregationInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdVideoPreCacheConfig p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdSplashInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdBannerInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdStyleInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdProductInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.adlog.AdLog.Params p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.inject.ObjectInjection p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.Styles p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, org.json.JSONArray p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate.AdInfoList p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, boolean p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.VideoPlayerStatus p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.PageInfo p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, java.lang.CharSequence p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.crash.online.monitor.config.MonitorConfig p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.Object p1, java.lang.Object p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo.FraudDataInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.scene.URLPackage p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.scene.URLPackage p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.report.ReportDetail.ReportDetailInfo p2) {}
    public static void putValue(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.internal.api.SceneImpl.PosId p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.internal.api.AdLabelImpl p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.internal.api.SplashExtraDataImpl p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.internal.api.NativeAdExtraDataImpl p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.webview.jshandler.model.ViewRect p2) {}
    public static void putModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.webview.offline.model.JsHandlerParams p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.AdLiveTypeInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.TemplateConfig p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.contentalliance.coupon.model.ActivityInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.SlideInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.StyleInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo.X p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo.Y p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo.Z p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.CutRuleInfo p2) {}
    public static void putJsonModel(org.json.JSONObject p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf p2) {}
    public static class ToJsonArray {
        public ToJsonArray() {}
    }
    public static class FilterConfig {
        public FilterConfig() {}
    }
    public static class AdLogConfig extends com.kwad.sdk.core.adlog.queue.AdLogConfig {
        public AdLogConfig() {}
    }
}
