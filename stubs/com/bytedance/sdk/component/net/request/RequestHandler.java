// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.RequestHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class RequestHandler {
    public boolean noCache;
    public RequestHandler() {
    }
    public static class Builder {
        public Builder() {
        }
        public com.bytedance.sdk.component.net.request.RequestHandler build() {
            return null;
        }
        public java.lang.Object noCache() {
            return null;
        }
    }
}
