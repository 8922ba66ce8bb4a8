// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.page.MethodCallInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.page;

public class MethodCallInfo {
    private static final MethodCallInfo sInstance = new MethodCallInfo();
    public int adNum;
    public java.lang.String adSource;
    public boolean checked;
    public boolean enabled;
    public java.lang.String extra;
    public java.lang.String methodName;
    public MethodCallInfo() {}
    public static com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder newBuilder() { return null; }
    public static com.kwad.sdk.commercial.page.MethodCallInfo create() { return sInstance; }
    public com.kwad.sdk.commercial.page.MethodCallInfo setStatus(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.page.MethodCallInfo setAdNum(com.kwad.sdk.internal.api.SceneImpl.AdNum p0) { return this; }
    public com.kwad.sdk.commercial.model.CommercialEvent setAdNum(int p0) { return null; }
    public com.kwad.sdk.commercial.page.MethodCallInfo setMessage(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.CommercialEvent setPosId(java.lang.Object p0) { return null; }
    public com.kwad.sdk.commercial.page.MethodCallInfo setDetail(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.page.MethodCallInfo setErrorCode(com.kwad.sdk.commercial.CommercialParams.OfErrorCode p0) { return this; }
    public java.lang.Object setErrorMsg(java.lang.String p0) { return null; }
}
