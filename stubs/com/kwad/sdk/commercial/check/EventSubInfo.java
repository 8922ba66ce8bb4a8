// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.check.EventSubInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.check;

public class EventSubInfo {
    public java.lang.String subKey;
    public java.lang.String subValue;
    public EventSubInfo() {}
    public static com.kwad.sdk.commercial.check.EventSubInfo create() { return new EventSubInfo(); }
    public com.kwad.sdk.commercial.check.EventSubInfo setName(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.check.EventSubInfo setPosId(com.kwad.sdk.internal.api.SceneImpl.PosId p0) { return this; }
    public com.kwad.sdk.commercial.check.EventSubInfo setDetail(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.check.EventSubInfo setLlsid(long p0) { return this; }
    public com.kwad.sdk.commercial.check.EventSubInfo setErrorCode(int p0) { return this; }
    public com.kwad.sdk.commercial.check.EventSubInfo setPosId(long p0) { return this; }
}
