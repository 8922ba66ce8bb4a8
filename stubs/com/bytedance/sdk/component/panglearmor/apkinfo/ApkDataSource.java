// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.apkinfo.ApkDataSource (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class ApkDataSource {
    public ApkDataSource() {
    }
}
