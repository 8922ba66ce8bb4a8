// Stand-in for the Pangle SDK's com.ss.android.download.api.model.DownloadEventInfo (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.model;

public class DownloadEventInfo {
    public DownloadEventInfo() {
    }
    public java.lang.String getDownloadUrl() {
        return null;
    }
    public java.lang.String getEventObtain() {
        return null;
    }
    public java.lang.String getEventTag() {
        return null;
    }
    public java.lang.String getLogExtra() {
        return null;
    }
    public long getMaterialId() {
        return 0L;
    }
}
