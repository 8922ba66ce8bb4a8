// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.Interceptors (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class Interceptors {
    public Interceptors() {
    }
    public int getCacheCapacity() {
        return 0;
    }
    public com.bytedance.sdk.component.dispatch.Interceptors.Dispatcher getDispatcher() {
        return null;
    }
    public java.util.concurrent.Executor getExecutor() {
        return null;
    }
    public static class DataSource extends UrlFilter {
        public DataSource() {
        }
    }
    public static class Dispatcher {
        public Dispatcher() {
        }
    }
    public static class UrlFilter {
        public UrlFilter() {
        }
        public boolean isBlocked(java.lang.String a0, java.lang.Object a1) {
            return false;
        }
        public boolean matches(java.lang.String a0) {
            return false;
        }
    }
}
