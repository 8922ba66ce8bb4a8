// Stand-in for the Pangle SDK's com.bytedance.embedapplog.model.AppLogInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.embedapplog.model;

public class AppLogInfo {
    public boolean flag;
    public java.lang.String id;
    public long versionCode;
    public AppLogInfo() {
    }
    public AppLogInfo(java.lang.String id, boolean flag, long versionCode) {
        this.id = id;
        this.flag = flag;
        this.versionCode = versionCode;
    }
}
