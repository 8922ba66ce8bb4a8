// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.info.CommercialEventInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.info;

public class CommercialEventInfo {
    private static final CommercialEventInfo sInstance = new CommercialEventInfo();
    public CommercialEventInfo() {}
    public static com.kwad.sdk.commercial.info.CommercialEventInfo create() { return sInstance; }
    public com.kwad.sdk.commercial.info.CommercialEventInfo setName(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.info.CommercialEventInfo setValue(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.info.CommercialEventInfo setExtra(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.info.CommercialEventInfo setSource(java.lang.String p0) { return this; }
    public java.lang.Object bindTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
