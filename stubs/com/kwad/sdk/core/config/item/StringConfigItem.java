// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.StringConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class StringConfigItem {
    public StringConfigItem() {}
    public StringConfigItem(java.lang.String p0, java.lang.String p1) {}
    public StringConfigItem(java.lang.String p0) {}
    public java.lang.Object getDefault() { return null; }
    public java.lang.String getValue() { return null; }
}
