// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.client.NetClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.client;

public class NetClient {
    public NetClient() {
    }
    public com.bytedance.sdk.component.http.core.ContextProvider newCall(com.bytedance.sdk.component.http.core.ContextProvider a0) {
        return a0;
    }
    public static class Builder {
        public java.util.Set<java.lang.String> allowedNames;
        public java.util.concurrent.TimeUnit connectTimeUnit;
        public int connectTimeout;
        public android.os.Bundle extras;
        public java.util.concurrent.TimeUnit readTimeUnit;
        public int readTimeout;
        public java.util.concurrent.TimeUnit writeTimeUnit;
        public int writeTimeout;
        public Builder() {
        }
        public NetClient build() {
            return new NetClient();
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
