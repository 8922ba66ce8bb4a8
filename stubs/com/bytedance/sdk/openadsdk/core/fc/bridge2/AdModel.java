// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.AdModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class AdModel {
    public AdModel() {
    }
    public static java.lang.Object builder() {
        return null;
    }
    public org.json.JSONObject getAdSource() {
        return null;
    }
    public boolean getExtra() {
        return false;
    }
    public java.lang.String getMid() {
        return null;
    }
    public org.json.JSONObject getPayload() {
        return null;
    }
    public java.lang.String getType() {
        return null;
    }
}
