// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.RequestHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class RequestHandler {
    public boolean noCache;
    public RequestHandler() {
    }
    public static class Builder {
        public Builder() {
        }
        private boolean noCache;
        public com.bytedance.sdk.component.net.request.RequestHandler build() {
            RequestHandler handler = new RequestHandler();
            handler.noCache = noCache;
            return handler;
        }
        public Builder noCache() {
            this.noCache = true;
            return this;
        }
    }
}
