// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.TaskScheduler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public class TaskScheduler implements com.bytedance.sdk.component.eventlog.api.TaskScheduler {
    public TaskScheduler() {
    }
    public void enqueue(com.bytedance.sdk.component.engine.api.RequestItem a0) {
    }
    public void flush() {
    }
    public void stop() {
    }
    public void enqueue(com.bytedance.sdk.component.eventlog.api.RequestItem a0) {
    }
    public void postCallback() {
    }
    public void start() {
    }
}
