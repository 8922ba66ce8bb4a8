// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.apkinfo.DataSourceFactory (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class DataSourceFactory {
    public DataSourceFactory() {
    }
    public static com.bytedance.sdk.component.panglearmor.apkinfo.ApkDataSource create(java.io.RandomAccessFile a0, int a1, long a2) {
        return null;
    }
}
