// Stand-in for the Pangle SDK's com.bytedance.applog.log.LogInfo (the SDK is not in this build): one log line of the
// AppLog tracker, made through its builder.
package com.bytedance.applog.log;

public class LogInfo {
    private String appId;
    private int level;
    private String thread;
    private String message;
    private Throwable throwable;

    public LogInfo() {
    }
    public static Builder builder() {
        return new Builder();
    }
    public int getLevel() {
        return level;
    }
    public Throwable getThrowable() {
        return throwable;
    }
    public String toLiteString() {
        return "[" + appId + "][" + thread + "] " + message;
    }

    public static class Builder {
        private final LogInfo info = new LogInfo();

        public Builder appId(String appId) {
            info.appId = appId;
            return this;
        }
        public Builder level(int level) {
            info.level = level;
            return this;
        }
        public Builder thread(String thread) {
            info.thread = thread;
            return this;
        }
        public Builder message(String message) {
            info.message = message;
            return this;
        }
        public Builder throwable(Throwable throwable) {
            info.throwable = throwable;
            return this;
        }
        /**
         * build returns the one LogInfo this Builder fills, so later setter calls still change
         * that object and every build gives the same instance.
         */
        public LogInfo build() {
            return info;
        }
    }
}
