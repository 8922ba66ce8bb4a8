// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.HttpUrl (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class HttpUrl {
    public HttpUrl() {
    }
    public static java.lang.Object parse(java.lang.String a0) {
        return null;
    }
    public java.lang.Object toHttpUrl() {
        return null;
    }
    public java.lang.Object toUrl() {
        return null;
    }
    public static class Builder {
        public Builder() {
        }
        public void addQueryParameter(java.lang.String a0, java.lang.String a1) {
        }
        public java.lang.Object build() {
            return null;
        }
        public void encodedPath(java.lang.String a0) {
        }
        public void host(java.lang.String a0) {
        }
        public void scheme(java.lang.String a0) {
        }
    }
}
