// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.verify.signing.zip.ZipLocator (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor.verify.signing.zip;

public class ZipLocator {
    public ZipLocator() {
    }
    public static java.lang.Object locate(com.bytedance.sdk.component.panglearmor.apkinfo.ApkDataSource a0) {
        return null;
    }
}
