// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.upload.cache.entry.ReportItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.upload.cache.entry;

public interface ReportItem extends com.bytedance.sdk.component.ei.cache.entry.Policy {
    org.json.JSONObject buildReport(java.lang.String a0);
    default java.lang.String getAdKey() {
        return null;
    }
    long getCreateTime();
    default java.lang.String getId() {
        return null;
    }
    long getSequenceId();
    default boolean isPriority() {
        return false;
    }
    default org.json.JSONObject load(java.lang.String a0) {
        return buildReport(a0);
    }
}
