// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.CacheRecord (the SDK is not in this build): a stored tracking
// request (id, url, enabled, retry count, event json, encrypted flag); only the members its callers use.
package com.bytedance.sdk.component.event;

public class CacheRecord {
    private final java.lang.String id;
    private final java.lang.String url;
    private final boolean enabled;
    private int retryCount;
    private final org.json.JSONObject eventJson;
    private final int flag;
    public CacheRecord(java.lang.String id, java.lang.String url, boolean enabled, int retryCount, org.json.JSONObject eventJson, int flag) {
        this.id = id;
        this.url = url;
        this.enabled = enabled;
        this.retryCount = retryCount;
        this.eventJson = eventJson;
        this.flag = flag;
    }
    public int getCount() {
        return retryCount;
    }
    public org.json.JSONObject getData() {
        return eventJson;
    }
    public org.json.JSONObject getEventJson() {
        return eventJson;
    }
    public java.lang.String getId() {
        return id;
    }
    public java.lang.String getName() {
        return url;
    }
    public int getRetryCount() {
        return retryCount;
    }
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
    public java.lang.String getUrl() {
        return url;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public boolean needsRandomFill() {
        return false;
    }
}
