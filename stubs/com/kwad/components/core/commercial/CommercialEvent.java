// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.commercial.CommercialEvent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.commercial;

/**
 * Every setter ignores its argument and returns this; the public fields keep their defaults.
 */
public class CommercialEvent {
    public long duration;
    public java.lang.String eventName;
    public java.lang.String extra;
    public long timestamp;
    public long value;
    public CommercialEvent() {}
    public com.kwad.components.core.commercial.CommercialEvent setEventId(java.lang.String p0) { return this; }
    public com.kwad.components.core.commercial.CommercialEvent setEventTime(long p0) { return this; }
    public com.kwad.components.core.commercial.CommercialEvent setStatus(long p0) { return this; }
    public com.kwad.components.core.commercial.CommercialEvent setMessage(java.lang.String p0) { return this; }
    public com.kwad.components.core.commercial.CommercialEvent setCount(int p0) { return this; }
    public com.kwad.components.core.commercial.CommercialEvent setValue(int p0) { return this; }
    public com.kwad.components.core.commercial.CommercialEvent setTag(java.lang.String p0) { return this; }
}
