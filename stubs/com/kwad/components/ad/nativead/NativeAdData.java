// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.nativead.NativeAdData: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.nativead;

public class NativeAdData {
    public NativeAdData() {}
    public NativeAdData(com.kwad.sdk.core.response.model.AdTemplate p0) {}
}
