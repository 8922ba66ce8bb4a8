// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.FloatConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class FloatConfigItem extends com.kwad.sdk.core.config.item.ConfigItem<Float> {
    public FloatConfigItem(String key, Float defaultValue) { super(key, defaultValue); }
    public FloatConfigItem(String key, float defaultValue) { super(key, defaultValue); }
    public FloatConfigItem(String key) { super(key); }
    public Float getFloatValue() { return getValue(); }
    @Override protected Float readJson(org.json.JSONObject json) { return (float) json.optDouble(key); }
}
