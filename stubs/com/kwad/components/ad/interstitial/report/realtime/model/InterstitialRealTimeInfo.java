// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.commercial.model.CommercialEvent {
    public java.lang.String materialUrl;
    public long monitorIndex;
    public long renderType;
    public InterstitialRealTimeInfo() {}
    public void setMaterialUrl(java.lang.Object p0) {}
    public void setRenderType(long renderType) { this.renderType = renderType; }
}
