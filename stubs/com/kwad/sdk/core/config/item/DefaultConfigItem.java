// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.DefaultConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class DefaultConfigItem {
    public DefaultConfigItem() {}
    public java.lang.String getImei() { return ""; }
    public java.lang.String getOaid() { return ""; }
    public static class ConfigItemParams {
        public java.lang.String key;
        public java.lang.String value;
        public ConfigItemParams() {}
    }
}
