// Stand-in for the Pangle SDK's com.bytedance.sdk.component.ei.cache.entry.Policy (the SDK is not in this build): what a cache
// entry loads its json from on demand, with its count limits; only the members its callers use.
package com.bytedance.sdk.component.ei.cache.entry;

public interface Policy {
    default long getMaxCount() {
        return 0L;
    }
    default long getMinCount() {
        return 0L;
    }
    org.json.JSONObject load(java.lang.String a0);
}
