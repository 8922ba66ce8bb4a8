// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.config.AdModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config;

public class AdModel {
    public AdModel() {
    }
    public AdModel(android.content.Context a0) {
    }
    public AdModel(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) {
    }
    public java.lang.Object applyCachedReward(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public void captureAndCheck(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public com.bytedance.sdk.openadsdk.core.config.AdAccount getAccount() {
        return null;
    }
    public int getAdAlignment() {
        return 0;
    }
    public BiddingInfo getAdBiddingInfo() {
        return null;
    }
    public int getAdBiddingInfoValue() {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.config.SwitchConfig getAdBottomInfo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdConfig2 getAdBottomViewTag() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdTemplate2 getAdCallback() {
        return null;
    }
    public <T> T getAdConfig() {
        return null;
    }
    public java.lang.String getAdDisplayTitle() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.KeyedResourceMap getAdExtra() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdFrequencyRecord getAdFeedback() {
        return null;
    }
    public java.lang.String getAdFlagText() {
        return null;
    }
    public int getAdGroupId() {
        return 0;
    }
    public java.lang.CharSequence getAdId() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdData getAdImageTemplate() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.model.ad.info.AdRequest getAdInfo() {
        return null;
    }
    public java.lang.Object getAdKey() {
        return null;
    }
    public java.lang.String getAdKeywordList() {
        return null;
    }
    public java.lang.Object getAdLabel() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdLandingInfo getAdLandingInfo() {
        return null;
    }
    public int getAdLayout() {
        return 0;
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.config.AdLandingInfo> getAdList() {
        return null;
    }
    public java.lang.String getAdLogo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.ad.meta.info.AdMetaInfo getAdMetaInfo() {
        return null;
    }
    public java.util.List<java.lang.String> getAdPartnerList() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.dislike.model.DislikeGroup getAdPermission() {
        return null;
    }
    public long getAdPlacementId() {
        return 0L;
    }
    public int getAdRequestKey() {
        return 0;
    }
    public <T> T getAdRequestParams() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.MaterialInfo getAdRewardPlayer() {
        return null;
    }
    public <T> T getAdSettings() {
        return null;
    }
    public java.lang.String getAdSlotId() {
        return null;
    }
    public java.lang.String getAdSource() {
        return null;
    }
    public int getAdSourceLogo() {
        return 0;
    }
    private final Template adTemplate = new Template();
    public Template getAdTemplate() {
        return adTemplate;
    }
    // the template an ad was rendered from
    public static class Template {
        private java.lang.String id;
        public java.lang.String getId() {
            return id;
        }
    }
    public com.bytedance.sdk.openadsdk.core.config.AdVideoConfig getAdTemplateInfo() {
        return null;
    }
    public java.lang.Object getAdTimeout() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdMeta2 getAdTrackerFactory() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.ReportInfo getAdTrackerInfo() {
        return null;
    }
    public <T> T getAdTrackerInfoFactory() {
        return null;
    }
    public java.lang.Object getAdTypeLabel() {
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
    public java.lang.String getAppName() {
        return null;
    }
    public java.lang.String getAppPackageName() {
        return null;
    }
    public float getAspectRatio() {
        return 0f;
    }
    public java.lang.String getBannerImageUrl() {
        return null;
    }
    public java.lang.String getBannerUrl() {
        return null;
    }
    public java.lang.Object getCacheKey() {
        return null;
    }
    public int getCacheScene() {
        return 0;
    }
    public int getCacheSwitch() {
        return 0;
    }
    public int getCacheTag() {
        return 0;
    }
    public int getCacheType() {
        return 0;
    }
    public int getClickEventCount() {
        return 0;
    }
    public java.lang.Object getClickJson() {
        return null;
    }
    public int getClickType() {
        return 0;
    }
    public java.lang.String getClickableText() {
        return null;
    }
    public java.lang.String getCoverUrl() {
        return null;
    }
    public int getCreativeMode() {
        return 0;
    }
    // the tree's DisplayConfig, typed where it is used
    public <T> T getDisplayConfig() {
        return null;
    }
    public long getDownloadCount() {
        return 0;
    }
    public int getDownloadStartTime() {
        return 0;
    }
    public org.json.JSONObject getDynamicJson() {
        return null;
    }
    public java.lang.String getEcpmString() {
        return null;
    }
    public int getErrorCode() {
        return 0;
    }
    public java.lang.Object getExtInfo() {
        return null;
    }
    public java.util.Map getExtraParams() {
        return null;
    }
    public java.lang.String getIconUrl() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdAccount getImpressionCount() {
        return null;
    }
    public int getInteractionStyle() {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdLandingInfo getLandingInfo() {
        return null;
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.config.AdLandingInfo> getLandingInfoList() {
        return null;
    }
    public java.util.List<com.bytedance.sdk.openadsdk.core.config.AdLandingInfo> getLandingInfos() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.LandingPageInfo getLandingPageInfo() {
        return null;
    }
    public java.lang.String getLandingPageUrl() {
        return null;
    }
    public int getLandingType() {
        return 0;
    }
    public long getLastClickTime() {
        return 0L;
    }
    public java.lang.Object getLastRequestTime() {
        return null;
    }
    public java.lang.Object getLastShowTime() {
        return null;
    }
    public java.lang.CharSequence getLinkedAdId() {
        return null;
    }
    public java.lang.Object getLogIdValue() {
        return null;
    }
    public int getLogoMode() {
        return 0;
    }
    public boolean getMaterialInfo() {
        return false;
    }
    public org.json.JSONObject getMaterialJson() {
        return null;
    }
    public int getMaxVideoSeconds() {
        return 0;
    }
    public org.json.JSONObject getMetaJson() {
        return null;
    }
    public java.lang.Object getMetricsExtra() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplate getNativeTemplate() {
        return null;
    }
    public java.lang.String getOpenUrl() {
        return null;
    }
    public org.json.JSONObject getParsedOriginalJson() {
        return null;
    }
    public java.lang.String getPlacement() {
        return null;
    }
    public <T> T getPlayConfig() {
        return null;
    }
    public int getPlayMode() {
        return 0;
    }
    public int getPlayModeCode() {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.config.PreloadConfig getPreloadConfig() {
        return null;
    }
    public java.util.Map getRawContent() {
        return null;
    }
    public org.json.JSONObject getRenderJson() {
        return null;
    }
    public java.lang.Object getRenderMode() {
        return null;
    }
    public int getRenderType() {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.config.ReportInfo getReportInfo() {
        return null;
    }
    public java.lang.String getReportKey() {
        return null;
    }
    public java.lang.Object getRequestExtra() {
        return null;
    }
    public java.lang.String getRequestId() {
        return null;
    }
    public java.lang.CharSequence getResourceUrl() {
        return null;
    }
    public java.lang.String getRoomId() {
        return null;
    }
    public org.json.JSONObject getSdkConfigJson() {
        return null;
    }
    public int getSlotRatio() {
        return 0;
    }
    public int getSlotType() {
        return 0;
    }
    public java.lang.String getSourceLabel() {
        return null;
    }
    public java.lang.String getSourceName() {
        return null;
    }
    public int getStartTime() {
        return 0;
    }
    public java.lang.String getSubtitle() {
        return null;
    }
    public java.lang.String getTargetUrl() {
        return null;
    }
    public org.json.JSONObject getTemplateData() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.template.NativeTemplate getTemplateInfo() {
        return null;
    }
    public int getTemplateName() {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps getTemplateProps() {
        return null;
    }
    public java.lang.String getTemplateUrl() {
        return null;
    }
    public int getTimeoutMillis() {
        return 0;
    }
    public java.lang.String getTitle() {
        return null;
    }
    public java.lang.Object getTraceId() {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.Object> getTrackConfig() {
        return null;
    }
    public java.util.List<java.lang.String> getTrackUrls() {
        return null;
    }
    public java.lang.String getUniqueKey() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.UrlExtraInfo getUrlExtraInfo() {
        return null;
    }
    private final com.bytedance.sdk.openadsdk.core.config.VideoConfig videoConfig = new com.bytedance.sdk.openadsdk.core.config.VideoConfig();
    public com.bytedance.sdk.openadsdk.core.config.VideoConfig getVideoConfig() {
        return videoConfig;
    }
    public java.lang.String getVideoCoverUrl() {
        return null;
    }
    public java.lang.Object getVideoUrl() {
        return null;
    }
    public static boolean getWebConfig(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public java.lang.Object incrementPair(java.lang.String a0) {
        return null;
    }
    public boolean isAdTitleEmpty() {
        return false;
    }
    public boolean isClickBlocked() {
        return false;
    }
    public java.lang.Object isClickableAd() {
        return null;
    }
    public boolean isEmbedded() {
        return false;
    }
    public java.lang.Object isExtraEnabled() {
        return null;
    }
    public boolean isForceLanding() {
        return false;
    }
    public static boolean isNativeFlag(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public java.lang.Object isPreloaded() {
        return null;
    }
    public boolean isRenderType() {
        return false;
    }
    public boolean isSplashAdFlag() {
        return false;
    }
    public static boolean isSplashFlow(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return false;
    }
    public static boolean isSplashFlow(java.lang.Object a0) {
        return false;
    }
    public boolean isSplashOnly() {
        return false;
    }
    public boolean isValidFlag() {
        return false;
    }
    public boolean isVideoAd() {
        return false;
    }
    public boolean isVideoValid() {
        return false;
    }
    public void openUrl(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
    }
    public static com.bytedance.sdk.openadsdk.core.config.AdModel parse(java.lang.String a0) {
        return null;
    }
    public void reportAdAsync(java.lang.String a0) {
    }
    public java.lang.Object reportVideoCache(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
        return null;
    }
    public void setAdAction(int a0) {
    }
    public void setAdConfig(com.bytedance.sdk.openadsdk.core.config.AdConfig2 a0) {
    }
    public void setAdCreative(int a0) {
    }
    public void setAdData(com.bytedance.sdk.openadsdk.core.config.AdData a0) {
    }
    public void setAdLandingInfo(com.bytedance.sdk.openadsdk.core.config.AdLandingInfo a0) {
    }
    public void setAdTag(java.lang.String a0) {
    }
    public void setAdTemplateInfo(com.bytedance.sdk.openadsdk.core.config.AdLandingInfo2 a0) {
    }
    public void setAdTrackerInfo(com.bytedance.sdk.openadsdk.core.config.ReportInfo a0) {
    }
    public void setClickAreaType(int a0) {
    }
    public java.lang.Object setClickEventCount(java.lang.Object a0) {
        return null;
    }
    public void setDeepLinkType(java.lang.String a0) {
    }
    public void setDisplayFlag(boolean a0) {
    }
    public java.lang.Object setExposureInfo(java.lang.Object a0) {
        return null;
    }
    public void setExtraInfo(com.bytedance.sdk.openadsdk.core.config.AdExtraInfo a0) {
    }
    public java.lang.Object setExtraParams(java.util.Map a0) {
        return null;
    }
    public void setLandingInfo(com.bytedance.sdk.openadsdk.core.config.LandingInfo a0) {
    }
    public void setLoadCode(long a0) {
    }
    public void setLoadStage(int a0) {
    }
    public void setLoadType(int a0) {
    }
    public void setMaterialInfo(com.bytedance.sdk.openadsdk.core.config.MaterialInfo a0) {
    }
    public java.lang.Object setOriginalJson(java.lang.String a0) {
        return null;
    }
    public void setOverrideValue(java.lang.String a0) {
    }
    public void setPageTitle(java.lang.String a0) {
    }
    public void setRawTemplate(java.lang.String a0) {
    }
    public void setRenderOrder(int a0) {
    }
    public java.lang.Object setRenderOrder(java.lang.Object a0) {
        return null;
    }
    public void setShakeUrl(java.lang.String a0) {
    }
    public void setStartTime(int a0) {
    }
    public java.lang.Object setStartTime(java.lang.Object a0) {
        return null;
    }
    public java.lang.Object setTemplateProps(com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps a0) {
        return null;
    }
    public void setUgenoType(int a0) {
    }
    public void setVideoCoverUrl(java.lang.String a0) {
    }
    public org.json.JSONObject toJson() {
        return null;
    }
    public int getIsSplash() {
        return 0;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdBidInfo getAdBidInfo() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdExtInfo getAdExtInfo() {
        return null;
    }
    public <T> T getAdInfoNode() {
        return null;
    }
    public <T> T getAdInteraction() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdStrategyConfig getAdInteractionListener() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdUtils getAdTemplateOwner() {
        return null;
    }
    public java.util.List<com.bytedance.sdk.openadsdk.TTImage> getBannerList() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getCallbackFunction() {
        return null;
    }
    public long getCreateTime() {
        return 0L;
    }
    public java.lang.Object getCreativeId() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.EndCardInfo getEndCard() {
        return null;
    }
    public int getExpireTime() {
        return 0;
    }
    public float getExtraInfoJson() {
        return 0;
    }
    public org.json.JSONObject getExtraJson() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getFunction(int a0) {
        return null;
    }
    public java.lang.String getHost() {
        return null;
    }
    public java.lang.String getImageUrl() {
        return null;
    }
    public int getInteractionType() {
        return 0;
    }
    public java.lang.Object getLogExtra() {
        return null;
    }
    public java.lang.Object getPageName() {
        return null;
    }
    public org.json.JSONObject getPluginConfigs() {
        return null;
    }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>,java.lang.Object> getPluginFunction(int a0) {
        return null;
    }
    public <T> T getPluginTypeConfig() {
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
    public int getRequestTimestamp() {
        return 0;
    }
    public int getScrollThreshold() {
        return 0;
    }
    public java.lang.String getSessionId() {
        return null;
    }
    public java.lang.String getSourceTag() {
        return null;
    }
    public java.lang.Object getTemplateId() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.VideoCacheInfo getVideoCache() {
        return null;
    }
    public static boolean hasVideo(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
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
    public boolean isWebOnly() {
        return false;
    }
    public void postMapEvent(com.bytedance.sdk.openadsdk.core.config.AdModel a0) {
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
    public int getAdTypeId() {
        return 0;
    }
    public boolean isAdEnabled() {
        return false;
    }
    public boolean isDislikeEnabled() {
        return false;
    }
    public java.lang.String getSwipeAdsJson() {
        return null;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdExtraInfo getDeepLink() {
        return null;
    }
    public int getHeightRatio() {
        return 0;
    }
    public java.lang.Object getAttachment() {
        return null;
    }
    // pcore: the shield check's members
    public int getAdTypeCount2() {
        return 0;
    }
    // pg3: the ugeno touch view's width share (percent)
    public int getWidthRatio() {
        return 0;
    }
    private java.lang.String trimmedAds;
    public void setTrimmedAds(java.lang.String a0) {
        trimmedAds = a0;
    }
    // the ad's bidding terms
    public static class BiddingInfo {
        public int getPriceType() {
            return 0;
        }
    }
    public com.bykv.vk.openvk.component.video.api.model.VideoModel getVideoInfo() {
        return null;
    }
}
