// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.PreloadConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class PreloadConfigItem extends com.kwad.sdk.core.config.item.ConfigItem {
    public PreloadConfigItem() { super(null); }
}
