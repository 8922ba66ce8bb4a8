// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.layout.DataSource (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.layout;

public class DataSource {
    public DataSource() {
    }
    public org.json.JSONObject getJson() {
        return null;
    }
    public java.util.Map getMap() {
        return null;
    }
}
