// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.OptionalStringConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class OptionalStringConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<String> {
    public OptionalStringConfigItem(String key, String defaultValue) { super(key, defaultValue); }
    public OptionalStringConfigItem(String key) { super(key); }
    @Override protected String readJson(org.json.JSONObject json) { return json.optString(key); }
    public OptionalStringConfigItem(String key, String defaultValue, boolean optional) { super(key, defaultValue); }
}
