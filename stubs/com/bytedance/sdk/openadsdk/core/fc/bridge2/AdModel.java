// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.AdModel (an ad event/preload model built fluently): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

import org.json.JSONObject;

public class AdModel {
    private String tag;
    private String label;
    private String mid;
    private String type;
    private JSONObject extJson;
    private JSONObject extra;
    private JSONObject adSource;
    public AdModel() {
    }
    public static AdModel builder() {
        return new AdModel();
    }
    public AdModel setTag(String tag) {
        this.tag = tag;
        return this;
    }
    public AdModel setLabel(String label) {
        this.label = label;
        return this;
    }
    public AdModel setMid(String mid) {
        this.mid = mid;
        return this;
    }
    public AdModel setType(String type) {
        this.type = type;
        return this;
    }
    public AdModel setExtJson(JSONObject extJson) {
        this.extJson = extJson;
        return this;
    }
    public AdModel setExtra(JSONObject extra) {
        this.extra = extra;
        return this;
    }
    public AdModel setAdSource(JSONObject adSource) {
        this.adSource = adSource;
        return this;
    }
    public JSONObject getAdSource() {
        return adSource;
    }
    public JSONObject getExtra() {
        return extra;
    }
    public String getMid() {
        return mid;
    }
    public JSONObject getPayload() {
        return extra;
    }
    public String getType() {
        return type;
    }
}
