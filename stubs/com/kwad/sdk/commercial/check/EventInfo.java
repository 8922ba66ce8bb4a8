// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.check.EventInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.check;

public class EventInfo {
    private static final EventInfo sInstance = new EventInfo();
    public java.lang.String key;
    public java.lang.String value;
    public EventInfo() {}
    public static com.kwad.sdk.commercial.check.EventInfo create() { return sInstance; }
    public com.kwad.sdk.commercial.check.EventInfo setType(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.check.EventInfo setMessage(java.lang.String p0) { return this; }
    public java.lang.Object withTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
