// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.SessionHandle (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public interface SessionHandle {
    com.bytedance.sdk.component.eventlog.api.RequestConfig getConfig();
    com.bytedance.sdk.component.eventlog.api.TaskScheduler getDelegate();
}
