// Stand-in for the Pangle SDK's com.ss.android.download.api.entity.AppInfo (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.entity;

public class AppInfo {
    public AppInfo() {
    }
    public static class Builder {
        public Builder() {
        }
        public com.ss.android.download.api.entity.AppInfo.Builder setAppName(java.lang.String a0) {
            return null;
        }
    }
}
