// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.model.RequestItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.model;

public interface RequestItem {
    default byte getCategory() {
        return 0;
    }
    default int getCreatedAt() {
        return 0;
    }
    default java.lang.String getId() {
        return null;
    }
    org.json.JSONObject getJson();
    default int getLevel() {
        return 0;
    }
    default long getQueuedAt() {
        return 0;
    }
    default int getSubType() {
        return 0;
    }
    default void setReportedAt(long a0) {
    }
    default void setSentAt(long a0) {
    }
}
