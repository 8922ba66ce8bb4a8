// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.view.ServiceConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.view;

public class ServiceConfig implements com.kwad.sdk.api.KsBannerAd {
    public ServiceConfig() {}
    public ServiceConfig(com.kwad.sdk.core.response.model.AdResultData p0) {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
}
