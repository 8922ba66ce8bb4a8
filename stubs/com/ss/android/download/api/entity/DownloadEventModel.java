// Stand-in for the Pangle SDK's com.ss.android.download.api.entity.DownloadEventModel (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.entity;

/**
 * Every getter returns null, so callers reading labels, tags, IDs or the extra JSON get null for
 * each event.
 */
public class DownloadEventModel {
    public DownloadEventModel() {
    }
    public java.lang.Object getAdId() {
        return null;
    }
    public java.lang.Object getCategory() {
        return null;
    }
    public java.lang.Object getClickTrackUrl() {
        return null;
    }
    public java.lang.Object getEventScene() {
        return null;
    }
    public java.lang.Object getEventSource() {
        return null;
    }
    public org.json.JSONObject getExtJson() {
        return null;
    }
    public java.lang.Object getExtValue() {
        return null;
    }
    public java.lang.Object getExtraObject() {
        return null;
    }
    public java.lang.String getLabel() {
        return null;
    }
    public java.lang.Object getLogExtra() {
        return null;
    }
    public java.lang.Object getParamsJson() {
        return null;
    }
    public java.lang.Object getRefer() {
        return null;
    }
    public java.lang.String getTag() {
        return null;
    }
    public java.lang.Object isAd() {
        return null;
    }
    public java.lang.Object isV3() {
        return null;
    }
}
