// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.commercial.CommercialEvent: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.commercial;

public class CommercialEvent {
    public long duration;
    public java.lang.String eventName;
    public java.lang.String extra;
    public long timestamp;
    public long value;
    public CommercialEvent() {}
    public java.lang.Object setEventId(java.lang.String p0) { return null; }
}
