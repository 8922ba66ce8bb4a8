// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.CommercialParams: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial;

public class CommercialParams {
    private static final CommercialParams sInstance = new CommercialParams();
    public CommercialParams() {}
    public static com.kwad.sdk.commercial.CommercialParams.OfTemplate ofTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static com.kwad.sdk.commercial.CommercialParams of(com.kwad.sdk.core.response.model.AdTemplate p0) { return sInstance; }
    public static com.kwad.sdk.commercial.CommercialParams.FromAdTemplate fromAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static com.kwad.sdk.commercial.CommercialParams.OfAdStyle ofAdStyle(int p0) { return null; }
    public static com.kwad.sdk.commercial.CommercialParams.OfErrorCode ofErrorCode(int p0) { return null; }
    public static com.kwad.sdk.commercial.CommercialParams.FromTemplate fromTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
    public static java.lang.Object ofAdStyle(java.lang.Object p0) { return null; }
    public static class OfTemplate {
        public OfTemplate() {}
    }
    public static class FromAdTemplate {
        public FromAdTemplate() {}
    }
    public static class OfAdStyle {
        public OfAdStyle() {}
    }
    public static class OfErrorCode {
        public OfErrorCode() {}
    }
    public static class FromTemplate {
        public FromTemplate() {}
    }
}
