// Stand-in for the Pangle SDK's com.ss.android.ad.download.model.NativeDownloadModel (the SDK is not in this build): only the members its callers use.
package com.ss.android.ad.download.model;

public class NativeDownloadModel {
    public NativeDownloadModel() {
    }
    public org.json.JSONObject toJson() {
        return null;
    }
}
