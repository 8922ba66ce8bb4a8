// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.CommercialParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial;

public class CommercialParams {
    public CommercialParams() {}
    public static java.lang.Object ofTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.Object of(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.Object fromAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.Object ofAdStyle(int p0) { return null; }
    public static java.lang.Object ofErrorCode(int p0) { return null; }
    public static java.lang.Object fromTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.Object ofAdStyle(java.lang.Object p0) { return null; }
}
