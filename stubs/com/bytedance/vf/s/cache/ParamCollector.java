// Stand-in for the Pangle SDK's com.bytedance.vf.s.cache.ParamCollector (the SDK is not in this build): only the members its callers use.
package com.bytedance.vf.s.cache;

public class ParamCollector {
    public ParamCollector() {
    }
    public java.lang.Object getAppKey() {
        return null;
    }
    public java.util.Map getCachedParams() {
        return null;
    }
    public java.util.Map getCommonParams() {
        return null;
    }
    public java.lang.Object getParams() {
        return null;
    }
}
