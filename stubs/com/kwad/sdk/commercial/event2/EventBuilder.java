// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.event2.EventBuilder: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.event2;

public class EventBuilder {
    private static final EventBuilder sInstance = new EventBuilder();
    public java.lang.String extraInfo;
    public java.lang.String message;
    public int status;
    public int statusCode;
    public java.lang.String url;
    public EventBuilder() {}
    public static com.kwad.sdk.commercial.event2.EventBuilder create() { return sInstance; }
    public com.kwad.sdk.commercial.event2.EventBuilder setStatus(int p0) { return this; }
    public com.kwad.sdk.commercial.event2.EventBuilder setDescription(java.lang.String p0) { return this; }
    public com.kwad.sdk.commercial.model.CommercialEvent setType(int p0) { return null; }
}
