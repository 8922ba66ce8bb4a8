// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.LongConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class LongConfigItem extends com.kwad.sdk.core.config.item.ConfigItem {
    public LongConfigItem() {}
    public LongConfigItem(java.lang.String p0, long p1) {}
    public LongConfigItem(java.lang.String p0) {}
    public long getLongValue() { return 0L; }
}
