// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.handler.BaseDispatcher: the event-log dispatch thread holding its config and task queue.
package com.bytedance.sdk.component.dispatch.handler;

public class BaseDispatcher extends android.os.HandlerThread {
    public com.bytedance.sdk.component.engine.api.RequestConfig configProvider;
    public com.bytedance.sdk.component.eventlog.api.TaskScheduler taskQueue;
    public BaseDispatcher() {
        super("BaseDispatcher");
    }
    public BaseDispatcher(com.bytedance.sdk.component.engine.api.RequestConfig configProvider, com.bytedance.sdk.component.eventlog.api.TaskScheduler taskQueue) {
        super("BaseDispatcher");
        this.configProvider = configProvider;
        this.taskQueue = taskQueue;
    }
    public boolean isNetworkConnected() {
        android.content.Context context = configProvider != null ? configProvider.getContext() : null;
        if (context == null) {
            return false;
        }
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
