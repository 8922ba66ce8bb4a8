// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsAdVideoPlayConfig: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig extends com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl {
    public KsAdVideoPlayConfig() {}
}
