// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Call2 (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public interface Call2 {
    void cancel();
    void enqueue(com.bytedance.sdk.component.net.request.ResponseCallback a0);
    com.bytedance.sdk.component.net.request.Response2 execute() throws java.io.IOException;
    boolean isCanceled();
}
