// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.StringConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class StringConfigItem extends com.kwad.sdk.core.config.item.ConfigItem {
    public StringConfigItem() {}
    public StringConfigItem(java.lang.String p0, java.lang.String p1) {}
    public StringConfigItem(java.lang.String p0) {}
}
