// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.CacheRecord (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event;

public class CacheRecord {
    public CacheRecord() {
    }
    public java.lang.Object getCount() {
        return null;
    }
    public java.lang.Object getData() {
        return null;
    }
    public java.lang.Object getEventJson() {
        return null;
    }
    public java.lang.Object getId() {
        return null;
    }
    public java.lang.Object getName() {
        return null;
    }
    public boolean getRetryCount() {
        return false;
    }
    public java.lang.Object getUrl() {
        return null;
    }
    public boolean isEnabled() {
        return false;
    }
    public boolean needsRandomFill() {
        return false;
    }
}
