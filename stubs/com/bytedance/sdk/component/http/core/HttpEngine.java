// Stand-in for the Pangle SDK's com.bytedance.sdk.component.http.core.HttpEngine (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpEngine {
    public HttpEngine() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
