// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.TaskScheduler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public interface TaskScheduler {
    void enqueue(com.bytedance.sdk.component.eventlog.api.RequestItem a0);
    default void flush() {
    }
    default boolean isBlocked() {
        return false;
    }
    void postCallback();
    default void setStatus(int a0) {
    }
    void start();
    default void submit(com.bytedance.sdk.component.eventlog.api.RequestItem a0) {
    }
    default void stop() {
    }
    default void setHandler(android.os.Handler a0) {
    }
    default boolean isIdle() {
        return false;
    }
    default boolean isRunning() {
        return false;
    }
}
