// Stand-in for the Pangle SDK's com.ss.android.download.api.entity.AppInfo (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.entity;

/**
 * The builder fills one AppInfo it creates up front, so build returns that same object each time
 * and later setter calls still change it.
 */
public class AppInfo {
    public String appName;
    public String appId;
    public String versionName;
    public String versionCode;
    public AppInfo() {
    }
    public static class Builder {
        private final AppInfo info = new AppInfo();
        public Builder() {
        }
        public com.ss.android.download.api.entity.AppInfo.Builder setAppName(java.lang.String a0) {
            info.appName = a0;
            return this;
        }
        public com.ss.android.download.api.entity.AppInfo.Builder setAppId(java.lang.String a0) {
            info.appId = a0;
            return this;
        }
        public com.ss.android.download.api.entity.AppInfo.Builder setVersionName(java.lang.String a0) {
            info.versionName = a0;
            return this;
        }
        public com.ss.android.download.api.entity.AppInfo.Builder setVersionCode(java.lang.String a0) {
            info.versionCode = a0;
            return this;
        }
        public AppInfo build() {
            return info;
        }
    }
}
