// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.IntConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class IntConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<Integer> {
    public boolean isEnabled() { Integer v = getValue(); return v != null && v > 0; }
    public IntConfigItem(String key, Integer defaultValue) { super(key, defaultValue); }
    public IntConfigItem(String key, int defaultValue) { super(key, defaultValue); }
    public IntConfigItem(String key) { super(key); }
    public Integer getIntValue() { return getValue(); }
    @Override protected Integer readJson(org.json.JSONObject json) { return json.optInt(key); }
}
