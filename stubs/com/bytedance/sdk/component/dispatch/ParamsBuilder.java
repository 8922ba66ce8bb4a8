// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.ParamsBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class ParamsBuilder {
    private final org.json.JSONObject json = new org.json.JSONObject();
    public ParamsBuilder() {
    }
    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }
    public ParamsBuilder add(String key, Object value) {
        try {
            json.put(key, value);
        } catch (org.json.JSONException ignored) {
        }
        return this;
    }
    public String build() {
        return json.toString();
    }
}
