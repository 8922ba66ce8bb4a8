// Stand-in for the Pangle SDK's session event cache (the SDK is not in this build): an EventCache on its own table; only the members its callers use.
package com.bytedance.sdk.component.events.core.store.persistent.event;

public class SessionCache extends com.bytedance.sdk.component.cache.event.EventCache {
    public SessionCache(android.content.Context context, com.bytedance.sdk.component.ei.cache.policy.CachePolicy policy, com.bytedance.sdk.component.events.model.RequestConfig config) {
        super(context, policy, config);
    }
    @Override
    public java.lang.String getCacheKey() {
        return database.getTableNames().sessionEventTable();
    }
}
