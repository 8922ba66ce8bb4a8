// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.StringListConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class StringListConfigItem {
    public StringListConfigItem() {}
    public StringListConfigItem(java.lang.String p0, java.util.ArrayList<java.lang.String> p1) {}
    public java.util.List<java.lang.String> getStringList() { return new java.util.ArrayList<>(); }
}
