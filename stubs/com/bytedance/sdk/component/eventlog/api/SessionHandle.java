// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.SessionHandle (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class SessionHandle {
    public SessionHandle() {
    }
    public com.bytedance.sdk.component.eventlog.api.RequestConfig getConfig() {
        return null;
    }
    public com.bytedance.sdk.component.eventlog.api.TaskScheduler getSettings() {
        return null;
    }
}
