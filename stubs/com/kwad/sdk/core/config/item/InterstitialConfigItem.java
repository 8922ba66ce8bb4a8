// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.InterstitialConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class InterstitialConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<com.kwad.sdk.core.network.idc.model.IdcConfigData> {
    public InterstitialConfigItem() { super(null); }
}
