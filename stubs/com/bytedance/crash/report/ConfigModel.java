// Stand-in for the Pangle SDK's com.bytedance.crash.report.ConfigModel (the SDK is not in this build): a saved report
// file read back: its name (the report type), data, extra (the key it is sent with) and flag.
package com.bytedance.crash.report;

import org.json.JSONObject;

public class ConfigModel {
    private String name;
    private JSONObject data;
    private String extra;
    private boolean flag;

    public ConfigModel() {
    }
    public JSONObject getJson() {
        return data;
    }
    public String getKey() {
        return extra;
    }
    public String getType() {
        return name;
    }
    public void setData(JSONObject data) {
        this.data = data;
    }
    public void setExtra(String extra) {
        this.extra = extra;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    public void setName(String name) {
        this.name = name;
    }
}
