// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.SetConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class SetConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<java.util.Set<String>> {
    public SetConfigItem(String key) { super(key, new java.util.HashSet<String>()); }
    public static class Config {
        public int firstValue;
        public int secondValue;
        public Config() {}
        public int getVersionCode() { return 0; }
    }
}
