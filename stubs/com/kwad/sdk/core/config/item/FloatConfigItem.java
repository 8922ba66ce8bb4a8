// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.FloatConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class FloatConfigItem {
    public FloatConfigItem() {}
    public FloatConfigItem(java.lang.String p0, float p1) {}
    public com.kwad.sdk.core.config.item.FloatConfigItem.FloatValue getFloatValue() { return null; }
    public static class FloatValue {
        public FloatValue() {}
        public double floatValue() { return 0d; }
    }
}
