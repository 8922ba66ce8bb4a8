// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.config.item.ConfigItem: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.config.item;

public class ConfigItem<T> {
    public ConfigItem() {}
    public java.lang.String getKey() { return key; }
    public void parseJson(org.json.JSONObject p0) { if (p0 != null && key != null && p0.has(key)) { try { value = readJson(p0); } catch (ClassCastException e) { value = null; } } }
    public void writeTo(android.content.SharedPreferences.Editor p0) { if (p0 != null && key != null && value != null) p0.putString(key, String.valueOf(value)); }
    /**
     * readFrom is empty here, so values that writeTo stored as strings are never read back from
     * preferences.
     */
    public void readFrom(android.content.SharedPreferences p0) { }
    public T getValue() { return value != null ? value : defaultValue; }
    public T getDefault() { return defaultValue; }
    protected String key;
    protected T defaultValue;
    protected T value;
    public ConfigItem(String key, T defaultValue) { this.key = key; this.defaultValue = defaultValue; }
    public ConfigItem(String key) { this.key = key; }
    public void setValue(T value) { this.value = value; }
    @SuppressWarnings("unchecked") protected T readJson(org.json.JSONObject json) { Object v = json.opt(key); return v == null || v == org.json.JSONObject.NULL ? null : (T) v; }
}
