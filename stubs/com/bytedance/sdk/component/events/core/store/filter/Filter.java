// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.core.store.filter.Filter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.core.store.filter;

public class Filter {
    public Filter() {
    }
    public com.bytedance.sdk.component.ei.chain.CacheResult deleteAll(int a0, java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> a1, int a2) {
        return null;
    }
    public java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> queryAll(int a0, com.bytedance.sdk.component.eventlog.api.RequestItem a1, boolean a2, java.util.List<java.lang.String> a3, java.lang.String a4) {
        return null;
    }
    public void report(com.bytedance.sdk.component.eventlog.api.RequestItem a0) {
    }
    public boolean storeAny(int a0, java.lang.String a1, com.bytedance.sdk.component.eventlog.api.RequestItem a2) {
        return false;
    }
}
