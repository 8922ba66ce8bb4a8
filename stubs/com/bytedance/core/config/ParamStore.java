// Stand-in for the Pangle SDK's com.bytedance.core.config.ParamStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.core.config;

public class ParamStore {
    public ParamStore() {
    }
    public void addFilter(com.bytedance.core.config.CrashFilter a0) {
    }
    private final java.util.Map<java.lang.String, java.lang.Object> params = new java.util.HashMap<>();
    public void addParams(java.util.Map a0) {
        if (a0 != null) {
            params.putAll(a0);
        }
    }
    public java.util.List getCollectors() {
        return null;
    }
    public com.bytedance.core.config.CrashFilter getCrashFilter() {
        return null;
    }
    public java.util.Map<java.lang.String, java.lang.Object> getParams() {
        return params;
    }
}
