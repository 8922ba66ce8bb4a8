// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.OptionalStringConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class OptionalStringConfigItem {
    public OptionalStringConfigItem() {}
    public OptionalStringConfigItem(java.lang.String p0, java.lang.Object p1) {}
    public OptionalStringConfigItem(java.lang.String p0, java.lang.String p1, boolean p2) {}
    public java.lang.String getValue() { return ""; }
}
