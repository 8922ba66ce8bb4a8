// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.StringListConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class StringListConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<java.util.List<String>> {
    public StringListConfigItem(String key, java.util.List<String> defaultValue) { super(key, defaultValue); }
    public StringListConfigItem(String key) { super(key); }
    public java.util.List<String> getStringList() { return getValue(); }
}
