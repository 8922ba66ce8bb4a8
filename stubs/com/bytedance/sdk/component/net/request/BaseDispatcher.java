// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.BaseDispatcher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class BaseDispatcher {
    public BaseDispatcher() {
    }
    public java.util.concurrent.ExecutorService executorService() {
        return null;
    }
    public int getMaxRequests() {
        return 0;
    }
    public void setMaxRequests(int a0) {
    }
    public void setMaxRequestsPerHost(int a0) {
    }
}
