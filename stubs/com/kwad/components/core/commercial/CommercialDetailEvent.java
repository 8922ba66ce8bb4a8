// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.commercial.CommercialDetailEvent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.commercial;

/**
 * Each setter drops its argument and returns this, so chained calls leave the public fields at
 * their defaults.
 */
public class CommercialDetailEvent {
    public long costTime;
    public long endTimestamp;
    public java.lang.String eventName;
    public java.lang.String extraInfo;
    public long startTimestamp;
    public CommercialDetailEvent() {}
    public com.kwad.components.core.commercial.CommercialDetailEvent setEventType(java.lang.String p0) { return this; }
    public com.kwad.components.core.commercial.CommercialDetailEvent setEventTime(long p0) { return this; }
    public com.kwad.components.core.commercial.CommercialDetailEvent setTag(java.lang.String p0) { return this; }
    public com.kwad.components.core.commercial.CommercialDetailEvent setValue(int p0) { return this; }
    public com.kwad.components.core.commercial.CommercialDetailEvent setStatus(long p0) { return this; }
    public com.kwad.components.core.commercial.CommercialDetailEvent setEndTime(long p0) { return this; }
    public com.kwad.components.core.commercial.CommercialDetailEvent setUrl(java.lang.String p0) { return this; }
}
