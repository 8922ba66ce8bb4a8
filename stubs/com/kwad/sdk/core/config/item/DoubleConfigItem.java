// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.DoubleConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem extends com.kwad.sdk.core.config.item.ConfigItem {
    public DoubleConfigItem() {}
    public DoubleConfigItem(java.lang.String p0, double p1) {}
}
