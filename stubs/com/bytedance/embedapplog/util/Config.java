// Stand-in for the Pangle SDK's com.bytedance.embedapplog.util.Config (the SDK is not in this build): only the members its callers use.
package com.bytedance.embedapplog.util;

public class Config {
    public Config() {
    }
    public static class Builder {
        public Builder() {
        }
        public java.lang.Object setFirstValue(java.lang.String a0) {
            return null;
        }
    }
}
