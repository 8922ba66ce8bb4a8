// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.InvokeContext (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class InvokeContext {
    public java.lang.Object context;
    public com.bytedance.sdk.component.dispatch.RequestDispatcher handler;
    public java.lang.Object policy;
    public java.lang.Object session;
    public java.lang.String url;
    public InvokeContext() {
    }
    public java.lang.Object getContext() {
        return null;
    }
    public java.lang.Object handle(com.bytedance.sdk.component.dispatch.InvokeContext a0) {
        return null;
    }
}
