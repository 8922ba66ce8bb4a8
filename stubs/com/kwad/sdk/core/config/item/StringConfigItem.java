// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.StringConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class StringConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<String> {
    public StringConfigItem(String key, String defaultValue) { super(key, defaultValue); }
    public StringConfigItem(String key) { super(key); }
    @Override protected String readJson(org.json.JSONObject json) { return json.optString(key); }
}
