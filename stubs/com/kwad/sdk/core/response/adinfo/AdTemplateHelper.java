// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.adinfo.AdTemplateHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.adinfo;

public class AdTemplateHelper {
    public AdTemplateHelper() {}
    public static com.kwad.sdk.core.response.model.AdTemplate getAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static boolean isAlternateStyle(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static int getAdId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0; }
    public com.kwad.sdk.core.response.model.AdInfo getAdInfo(java.lang.Object p0) { return null; }
}
