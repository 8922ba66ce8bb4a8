// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.commercial.model.CommercialEventInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.commercial.model;

public class CommercialEventInfo {
    public java.lang.String eventType;
    public java.lang.String extraData;
    public java.lang.String pageUrl;
    public java.lang.String referUrl;
    public CommercialEventInfo() {}
}
