// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.apkinfo.CertificateInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class CertificateInfo {
    public CertificateInfo() {
    }
    public java.lang.Object getEncoded() {
        return null;
    }
    public java.lang.Object getSubjectName() {
        return null;
    }
}
