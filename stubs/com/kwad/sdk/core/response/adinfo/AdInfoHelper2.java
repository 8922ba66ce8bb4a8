// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.adinfo.AdInfoHelper2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.adinfo;

public class AdInfoHelper2 {
    public AdInfoHelper2() {}
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static void cacheTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public static boolean isInvalid(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static long getAdUnitId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0L; }
    public static long getAdId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0L; }
    public static int getEcpm(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0; }
    public static boolean isAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return false; }
    public static java.lang.String getTemplateSource(com.kwad.sdk.core.response.model.AdTemplate p0) { return ""; }
    public static long getPosId(com.kwad.sdk.core.response.model.AdTemplate p0) { return 0L; }
    public static com.kwad.sdk.core.response.model.AdInfo getAdInfo(java.lang.Object p0) { return null; }
    public static boolean containsTemplate(java.util.List p0, long p1, int p2) { return false; }
}
