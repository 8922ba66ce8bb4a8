// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.CachePolicy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class CachePolicy {
    public CachePolicy() {
    }
    public static class Builder {
        public Builder() {
        }
        public Builder noCache() {
            return this;
        }
        public CachePolicy build() {
            return new CachePolicy();
        }
    }
}
