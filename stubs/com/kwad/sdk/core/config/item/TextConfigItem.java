// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.TextConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class TextConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<String> {
    public TextConfigItem(String key, String defaultValue) { super(key, defaultValue); }
    public TextConfigItem(String key) { super(key); }
    @Override protected String readJson(org.json.JSONObject json) { return json.optString(key); }
    public int getInt(String name) { try { return new org.json.JSONObject(getValue()).optInt(name); } catch (Exception e) { return 0; } }
}
