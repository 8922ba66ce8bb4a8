// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsBannerAd: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api;

public interface KsBannerAd {
}
