// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.model.SdkConfigData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.model;

/**
 * In this stub parseJson is empty and getAppConfigData returns null, so goodIdcThresholdMs stays 0
 * and h5PreloadConfigs stays null unless set directly.
 */
public class SdkConfigData {
    public int goodIdcThresholdMs;
    public java.util.List<com.kwad.sdk.apk.SceneInfo> h5PreloadConfigs;
    public SdkConfigData() {}
    public void parseJson(org.json.JSONObject p0) {}
    public org.json.JSONObject getAppConfigData(java.lang.Object p0, com.kwad.sdk.functions.Function p1) { return null; }
    public static class CouponActiveConfig {
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
        public java.lang.String bottomTitle;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public int popUpShowTimeSeconds;
        public java.lang.String secondTitle;
        public java.lang.String title;
        public int videoSeconds;
        public int videoThreshold;
        public CouponActiveConfig() {}
    }
    public static class TemplateConfigMap {
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public TemplateConfigMap() {}
    }
}
