// Stand-in for the Pangle SDK's com.ss.android.downloadlib.addownload.model.ModelManager (the SDK is not in this build): only the members its callers use.
package com.ss.android.downloadlib.addownload.model;

public class ModelManager {
    public ModelManager() {
    }
    public static com.ss.android.downloadlib.addownload.model.ModelManager getInstance() {
        return null;
    }
    public com.ss.android.ad.download.model.NativeDownloadModel getNativeModel(java.lang.String a0) {
        return null;
    }
}
