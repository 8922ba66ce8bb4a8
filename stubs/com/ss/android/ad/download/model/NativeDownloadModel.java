// Stand-in for the Pangle SDK's com.ss.android.ad.download.model.NativeDownloadModel (the SDK is not in this build): only the members its callers use.
package com.ss.android.ad.download.model;

public class NativeDownloadModel {
    private org.json.JSONObject extraJson;
    public NativeDownloadModel() {
    }
    public org.json.JSONObject getExtraJson() {
        return extraJson;
    }
    public org.json.JSONObject toJson() {
        return null;
    }
}
