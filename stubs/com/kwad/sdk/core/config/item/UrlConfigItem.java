// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.UrlConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class UrlConfigItem {
    public UrlConfigItem() {}
    public UrlConfigItem(java.lang.String p0, java.lang.String p1) {}
}
