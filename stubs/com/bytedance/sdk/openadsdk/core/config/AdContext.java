// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdContext (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdContext {
    public AdContext() {
    }
    public AdContext(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public boolean getAdBidInfo() {
        return false;
    }
    public boolean getAdBiddingInfoValue() {
        return false;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdConfig2 getAdBottomViewTag() {
        return null;
    }
    public java.lang.String getAdDisplayTitle() {
        return null;
    }
    public java.lang.Object getAdExtInfo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdFrequencyRecord getAdFeedback() {
        return null;
    }
    public java.lang.String getAdFlagText() {
        return null;
    }
    public java.lang.Object getAdId() {
        return null;
    }
    public boolean getAdImageTemplate() {
        return false;
    }
    public java.lang.Object getAdInfoNode() {
        return null;
    }
    public java.lang.Object getAdInteraction() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdStrategyConfig getAdInteractionListener() {
        return null;
    }
    public java.lang.String getAdKeywordList() {
        return null;
    }
    public boolean getAdLayout() {
        return false;
    }
    public com.bytedance.sdk.openadsdk.core.config.MaterialInfo getAdRewardPlayer() {
        return null;
    }
    public java.lang.Object getAdSettings() {
        return null;
    }
    public java.lang.String getAdSlotId() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdUtils getAdTemplateOwner() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdMeta2 getAdTrackerFactory() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.ReportInfo getAdTrackerInfo() {
        return null;
    }
    public java.lang.String getAdTypeName() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdExtraInfo getAdVideoInfo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdLandingInfo2 getAdVideoInfoHolder() {
        return null;
    }
    public java.lang.String getAppPackageName() {
        return null;
    }
    public java.lang.CharSequence getBannerImageUrl() {
        return null;
    }
    public boolean getBannerList() {
        return false;
    }
    public java.lang.Object getCacheTag() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getCallbackFunction() {
        return null;
    }
    public java.lang.Object getCreateTime() {
        return null;
    }
    public java.lang.Object getCreativeId() {
        return null;
    }
    public boolean getDownloadStartTime() {
        return false;
    }
    public java.lang.Object getEndCard() {
        return null;
    }
    public java.lang.Object getErrorCode() {
        return null;
    }
    public int getExpireTime() {
        return 0;
    }
    public boolean getExtraInfoJson() {
        return false;
    }
    public java.lang.Object getExtraJson() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getFunction(int a0) {
        return null;
    }
    public java.lang.String getHost() {
        return null;
    }
    public java.lang.String getIconUrl() {
        return null;
    }
    public java.lang.String getImageUrl() {
        return null;
    }
    public int getInteractionType() {
        return 0;
    }
    public java.lang.Object getLandingInfo() {
        return null;
    }
    public java.lang.Object getLandingInfos() {
        return null;
    }
    public java.lang.String getLandingPageUrl() {
        return null;
    }
    public java.lang.Object getLogExtra() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplate getNativeTemplate() {
        return null;
    }
    public java.lang.Object getPageName() {
        return null;
    }
    public org.json.JSONObject getParsedOriginalJson() {
        return null;
    }
    public java.lang.String getPlacement() {
        return null;
    }
    public java.lang.Object getPlayConfig() {
        return null;
    }
    public boolean getPlayMode() {
        return false;
    }
    public java.lang.Object getPluginConfigs() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getPluginFunction(int a0) {
        return null;
    }
    public java.lang.Object getPluginTypeConfig() {
        return null;
    }
    public int getPreloadFlag() {
        return 0;
    }
    public java.lang.Object getReportExtra() {
        return null;
    }
    public java.lang.Object getReportId() {
        return null;
    }
    public java.lang.Object getRequestId() {
        return null;
    }
    public boolean getRequestTimestamp() {
        return false;
    }
    public boolean getScrollThreshold() {
        return false;
    }
    public java.lang.String getSessionId() {
        return null;
    }
    public int getSlotRatio() {
        return 0;
    }
    public java.lang.String getSourceName() {
        return null;
    }
    public java.lang.Object getSourceTag() {
        return null;
    }
    public boolean getStartTime() {
        return false;
    }
    public java.lang.String getTargetUrl() {
        return null;
    }
    public java.lang.Object getTemplateId() {
        return null;
    }
    public int getTemplateName() {
        return 0;
    }
    public java.lang.Object getUniqueKey() {
        return null;
    }
    public java.lang.Object getVideoCache() {
        return null;
    }
    public static boolean hasVideo(com.bytedance.sdk.openadsdk.core.config.AdContext a0) {
        return false;
    }
    public boolean isAdTitleEmpty() {
        return false;
    }
    public boolean isClosed() {
        return false;
    }
    public boolean isLocalTypeOnly() {
        return false;
    }
    public boolean isReady() {
        return false;
    }
    public boolean isSplashAdEnabled() {
        return false;
    }
    public static boolean isSplashFlow(com.bytedance.sdk.openadsdk.core.config.AdContext a0) {
        return false;
    }
    public boolean isWebOnly() {
        return false;
    }
    public void postMapEvent(com.bytedance.sdk.openadsdk.core.config.AdContext a0) {
    }
    public java.lang.Object putPluginConfig(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public java.util.Map rawContent() {
        return null;
    }
    public void reportSimpleEvent(java.lang.String a0) {
    }
    public boolean requestAdWithCallback(java.lang.Object a0) {
        return false;
    }
    public java.lang.Object runOnDownloadReady(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public void setAdData(com.bytedance.sdk.openadsdk.core.config.AdData a0) {
    }
    public java.lang.Object setCacheCreateTime(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setCacheTag(java.lang.Object a0) {
        return null;
    }
    public void setCached(boolean a0) {
    }
    public java.lang.Object setHost(java.lang.String a0) {
        return null;
    }
    public java.lang.Object setPrimaryValue(java.lang.String a0) {
        return null;
    }
    public java.lang.Object setSecondaryValue(java.lang.String a0) {
        return null;
    }
    public void setSourceType(int a0) {
    }
    public void setStartTime(long a0) {
    }
    public void setValid(boolean a0) {
    }
    public org.json.JSONObject toJson() {
        return null;
    }
}
