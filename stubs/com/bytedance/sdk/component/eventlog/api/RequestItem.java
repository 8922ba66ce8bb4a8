// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.RequestItem (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

/**
 * getId returns getKey(), replacing the null default of the event.model parent; toJson,
 * getPayload, getEventId and setTimestamp likewise forward to abstract members.
 */
public interface RequestItem extends com.bytedance.sdk.component.event.model.RequestItem, com.bytedance.sdk.component.engine.api.RequestItem {
    default byte getChannel() {
        return 0;
    }
    long getCreateTime();
    default byte getEventType() {
        return 0;
    }
    long getExpireTime();
    byte getFlag();
    org.json.JSONObject getJson();
    java.lang.String getKey();
    com.bytedance.sdk.component.ei.cache.entry.Policy getPolicy();
    default byte getPriority() {
        return 0;
    }
    byte getState();
    byte getType();
    java.lang.String getUrl();
    default void reportResultItem(com.bytedance.sdk.component.event.model.RequestConfig a0) {
    }
    default void setCategory(byte a0) {
    }
    default void setChannel(byte a0) {
    }
    void setCount(int a0);
    void setCreateTime(long a0);
    void setExpireTime(long a0);
    default void setExtra(java.lang.String a0) {
    }
    void setFlag(byte a0);
    void setJson(org.json.JSONObject a0);
    void setKey(java.lang.String a0);
    default void setPriority(byte a0) {
    }
    void setType(byte a0);
    void setUpdateTime(long a0);
    void setUrl(java.lang.String a0);
    default java.lang.String toJson() {
        return toJsonString();
    }
    java.lang.String toJsonString();
    default java.lang.String getEventId() {
        return getKey();
    }
    default org.json.JSONObject getPayload() {
        return getJson();
    }
    default void setTimestamp(long a0) {
        setUpdateTime(a0);
    }
    default java.lang.String getId() {
        return getKey();
    }
}
