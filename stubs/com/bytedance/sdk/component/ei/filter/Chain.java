// Stand-in for the Pangle SDK's com.bytedance.sdk.component.ei.filter.Chain (the SDK is not in this build): the in-memory
// queue filter its subclasses configure; only the members its callers use.
package com.bytedance.sdk.component.ei.filter;

public class Chain<T0> extends com.bytedance.sdk.component.events.core.store.filter.Filter {
    protected final com.bytedance.sdk.component.ei.cache.policy.CachePolicy policy;
    protected final java.util.Queue<java.lang.String> recentKeys;
    protected final java.lang.String name;
    protected final com.bytedance.sdk.component.event.model.RequestConfig config;
    public Chain(com.bytedance.sdk.component.ei.cache.policy.CachePolicy policy, java.util.Queue<java.lang.String> recentKeys, java.lang.String name, com.bytedance.sdk.component.event.model.RequestConfig config) {
        this.policy = policy;
        this.recentKeys = recentKeys;
        this.name = name;
        this.config = config;
    }
    public boolean accept(com.bytedance.sdk.component.eventlog.api.RequestItem a0) {
        return false;
    }
}
