// Stand-in for the Pangle SDK's com.bytedance.core.config.ParamStore (the SDK is not in this build): only the members its callers use.
package com.bytedance.core.config;

public class ParamStore {
    public ParamStore() {
    }
    public void addFilter(com.bytedance.core.config.CrashFilter a0) {
    }
    public void addParams(java.util.Map a0) {
    }
    public java.util.List getCollectors() {
        return null;
    }
    public com.bytedance.core.config.CrashFilter getCrashFilter() {
        return null;
    }
}
