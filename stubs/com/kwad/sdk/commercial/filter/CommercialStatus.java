// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.filter.CommercialStatus: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.filter;

public class CommercialStatus {
    private static final CommercialStatus sInstance = new CommercialStatus();
    public java.lang.String content;
    public int requestType;
    public int status;
    public java.lang.String statusDesc;
    public java.lang.String statusExtra;
    public int statusType;
    public CommercialStatus() {}
    public static com.kwad.sdk.commercial.filter.CommercialStatus create() { return sInstance; }
    public com.kwad.sdk.commercial.filter.CommercialStatus setStatus(int p0) { return this; }
    public com.kwad.sdk.commercial.filter.CommercialStatus setPage(int p0) { return this; }
    public com.kwad.sdk.commercial.filter.CommercialStatus setRefer(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.filter.CommercialStatus bindTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    public com.kwad.sdk.commercial.filter.CommercialStatus setTabSwitch(int p0) { return this; }
    public com.kwad.sdk.commercial.filter.CommercialStatus setUrl(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.filter.CommercialStatus setDuration(int p0) { return this; }
    public com.kwad.sdk.commercial.filter.CommercialStatus setDetail(java.lang.String p0) { return this; }
}
