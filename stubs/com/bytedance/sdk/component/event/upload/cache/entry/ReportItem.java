// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.upload.cache.entry.ReportItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.upload.cache.entry;

public interface ReportItem {
    org.json.JSONObject buildReport(java.lang.String a0);
    java.lang.Object getAdKey();
    long getCreateTime();
    java.lang.Object getId();
    long getSequenceId();
    boolean isPriority();
}
