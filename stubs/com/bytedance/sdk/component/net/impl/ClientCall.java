// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.impl.ClientCall (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.impl;

public class ClientCall implements com.bytedance.sdk.component.net.request.Call2 {
    public ClientCall() {
    }
    public ClientCall(com.bytedance.sdk.component.http.core.ContextProvider a0) {
    }
    public void cancel() {
    }
    public void enqueue(com.bytedance.sdk.component.net.request.ResponseCallback a0) {
    }
    public com.bytedance.sdk.component.net.request.Response2 execute() throws java.io.IOException {
        throw new java.io.IOException("no network in this build");
    }
    public boolean isCanceled() {
        return false;
    }
}
