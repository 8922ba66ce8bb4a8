// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.DoubleConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class DoubleConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<Double> {
    public DoubleConfigItem(String key, Double defaultValue) { super(key, defaultValue); }
    public DoubleConfigItem(String key, double defaultValue) { super(key, defaultValue); }
    public DoubleConfigItem(String key) { super(key); }
    public Double getDoubleValue() { return getValue(); }
    @Override protected Double readJson(org.json.JSONObject json) { return json.optDouble(key); }
}
