// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.client.NetClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.client;

public class NetClient {
    public NetClient() {
    }
    public static class Builder {
        public java.lang.Object allowedNames;
        public java.lang.Object connectTimeUnit;
        public java.lang.Object connectTimeout;
        public java.lang.Object extras;
        public java.lang.Object readTimeUnit;
        public java.lang.Object readTimeout;
        public java.lang.Object writeTimeUnit;
        public java.lang.Object writeTimeout;
        public Builder() {
        }
        public java.lang.Object addInterceptor(java.lang.Object a0) {
            return null;
        }
        public java.lang.Object allowedNames(java.util.Set<java.lang.String> a0) {
            return null;
        }
        public java.lang.Object connectTimeout(long a0, java.util.concurrent.TimeUnit a1) {
            return null;
        }
        public java.lang.Object readTimeout(long a0, java.util.concurrent.TimeUnit a1) {
            return null;
        }
        public java.lang.Object requestInterceptor(com.bytedance.sdk.component.net.request.impl.adapter.RequestInterceptorAdapter a0) {
            return null;
        }
        public java.lang.Object writeTimeout(long a0, java.util.concurrent.TimeUnit a1) {
            return null;
        }
    }
}
