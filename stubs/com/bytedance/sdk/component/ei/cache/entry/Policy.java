// Stand-in for the Pangle SDK's com.bytedance.sdk.component.ei.cache.entry.Policy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.ei.cache.entry;

public class Policy {
    public Policy() {
    }
    public long getMaxCount() {
        return 0L;
    }
    public long getMinCount() {
        return 0L;
    }
    public org.json.JSONObject load(java.lang.String a0) {
        return null;
    }
}
