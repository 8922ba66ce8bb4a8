// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.InterstitialConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class InterstitialConfigItem {
    public InterstitialConfigItem() {}
    public com.kwad.sdk.core.network.idc.model.IdcConfigData getValue() { return null; }
}
