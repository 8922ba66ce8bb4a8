// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.LongConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class LongConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<Long> {
    public LongConfigItem(String key, Long defaultValue) { super(key, defaultValue); }
    public LongConfigItem(String key, long defaultValue) { super(key, defaultValue); }
    public LongConfigItem(String key) { super(key); }
    public Long getLongValue() { return getValue(); }
    @Override protected Long readJson(org.json.JSONObject json) { return json.optLong(key); }
}
