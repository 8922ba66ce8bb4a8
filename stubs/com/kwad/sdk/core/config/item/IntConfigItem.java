// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.IntConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class IntConfigItem extends com.kwad.sdk.core.config.item.ConfigItem {
    public IntConfigItem() {}
    public IntConfigItem(java.lang.String p0, java.lang.Integer p1) {}
    public IntConfigItem(java.lang.String p0, int p1) {}
    public int getIntValue() { return 0; }
    public boolean isEnabled() { return false; }
}
