// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.adbit.AdBid: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.adbit;

public class AdBid {
    public int bidEcpm;
    public long creativeId;
    public long ecpm;
    public java.lang.String materialId;
    public java.lang.String winNoticeUrl;
    public AdBid() {}
}
