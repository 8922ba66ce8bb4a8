// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.ConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class ConfigItem<T> {
    public ConfigItem() {}
    public java.lang.String getKey() { return ""; }
    public void parseJson(org.json.JSONObject p0) {}
    public void writeTo(android.content.SharedPreferences.Editor p0) {}
    public void readFrom(android.content.SharedPreferences p0) {}
    public Object getValue() { return null; }
    public T getDefault() { return null; }
}
