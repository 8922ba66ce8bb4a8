// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.handler.BaseDispatcher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch.handler;

public class BaseDispatcher {
    public java.lang.Object configProvider;
    public java.lang.Object taskQueue;
    public BaseDispatcher() {
    }
    public java.lang.Object getLooper() {
        return null;
    }
    public boolean isNetworkConnected() {
        return false;
    }
    public void start() {
    }
}
