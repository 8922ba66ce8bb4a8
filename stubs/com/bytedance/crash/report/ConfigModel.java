// Stand-in for the Pangle SDK's com.bytedance.crash.report.ConfigModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.crash.report;

public class ConfigModel {
    public ConfigModel() {
    }
    public boolean getJson() {
        return false;
    }
    public java.lang.Object getKey() {
        return null;
    }
    public java.lang.Object getType() {
        return null;
    }
    public void setData(org.json.JSONObject a0) {
    }
    public void setExtra(java.lang.String a0) {
    }
    public void setFlag(boolean a0) {
    }
    public void setName(java.lang.String a0) {
    }
}
