// Stand-in for the Pangle SDK's com.bytedance.sdk.component.transport.core.RequestTimings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.transport.core;

public class RequestTimings {
    public RequestTimings() {
    }
    public void markConnected() {
    }
    public void markEnqueued() {
    }
    public void markExecuteStart() {
    }
    public void markRequestStart() {
    }
    public void setConnectedAt(long a0) {
    }
    public void setResponseAt(long a0) {
    }
}
