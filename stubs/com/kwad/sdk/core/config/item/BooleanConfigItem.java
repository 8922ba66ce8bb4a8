// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.BooleanConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem extends com.kwad.sdk.core.config.item.ConfigItem {
    public BooleanConfigItem() {}
    public BooleanConfigItem(java.lang.String p0, boolean p1) {}
    public BooleanConfigItem(java.lang.String p0) {}
    public boolean getBooleanValue() { return false; }
}
