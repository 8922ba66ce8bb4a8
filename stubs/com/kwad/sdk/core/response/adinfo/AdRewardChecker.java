// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.adinfo.AdRewardChecker: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.adinfo;

public class AdRewardChecker {
    public AdRewardChecker() {}
    public static boolean isFullscreenTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isPlatformEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isPortraitCardEnabled(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean isImageTkCard(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
    public static boolean checkFraudVerify(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static boolean isPreloadable(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static java.lang.Object getDataType(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.Object getDataKey(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.String getLiveUrl(com.kwad.sdk.core.response.model.AdInfo p0) { return ""; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate getBaseMatrixTemplate(java.lang.Object p0) { return null; }
    public static java.lang.Object getDialogTemplateId(java.lang.Object p0) { return null; }
    public static java.lang.String getRewardTemplateId(java.lang.Object p0) { return ""; }
    public static java.lang.String getAltCardTemplateId(java.lang.Object p0) { return ""; }
    public static java.lang.String getCardTemplateId(java.lang.Object p0) { return ""; }
    public static java.lang.String getTemplateId(java.lang.Object p0) { return ""; }
    public static java.lang.String getTkTemplateId(java.lang.Object p0) { return ""; }
    public static boolean isPlayableAd(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
}
