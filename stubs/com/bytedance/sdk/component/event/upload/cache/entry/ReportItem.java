// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.upload.cache.entry.ReportItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.upload.cache.entry;

public interface ReportItem {
    org.json.JSONObject buildReport(java.lang.String a0);
    default java.lang.String getAdKey() {
        return null;
    }
    long getCreateTime();
    default java.lang.Object getId() {
        return null;
    }
    long getSequenceId();
    default boolean isPriority() {
        return false;
    }
}
