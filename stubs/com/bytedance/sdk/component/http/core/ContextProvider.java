// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.ContextProvider (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class ContextProvider {
    private java.lang.Object url;
    public ContextProvider() {
    }
    public java.lang.Object url() {
        return url;
    }
    public static class Builder {
        private final ContextProvider request = new ContextProvider();
        public Builder() {
        }
        public Builder tag(java.lang.Object a0) {
            return this;
        }
        public Builder url(java.lang.Object a0) {
            request.url = a0;
            return this;
        }
        public Builder method(java.lang.String a0, java.lang.Object a1) {
            return this;
        }
        public Builder cacheControl(com.bytedance.sdk.component.http.core.CachePolicy a0) {
            return this;
        }
        public Builder addHeader(java.lang.String a0, java.lang.String a1) {
            return this;
        }
        public ContextProvider build() {
            return request;
        }
    }
}
