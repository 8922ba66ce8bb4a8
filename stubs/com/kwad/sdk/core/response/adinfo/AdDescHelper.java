// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.adinfo.AdDescHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.adinfo;

public class AdDescHelper {
    public AdDescHelper() {}
    public static boolean isSecondaryActionEnabled(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static java.util.List<java.lang.String> getAppTags(com.kwad.sdk.core.response.model.AdTemplate p0) { return new java.util.ArrayList<>(); }
    public static boolean isDescVisible(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static java.lang.String getCallButtonText(java.lang.Object p0) { return ""; }
    public static boolean isDownloadable(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
}
