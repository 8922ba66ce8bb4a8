// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.BooleanConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<Boolean> {
    public BooleanConfigItem(String key, Boolean defaultValue) { super(key, defaultValue); }
    public BooleanConfigItem(String key, boolean defaultValue) { super(key, defaultValue); }
    public BooleanConfigItem(String key) { super(key); }
    public Boolean getBooleanValue() { return getValue(); }
    @Override protected Boolean readJson(org.json.JSONObject json) { return json.optBoolean(key); }
}
