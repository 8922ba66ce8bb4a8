// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.apkinfo.CertificateInfo (the SDK is not in this build): a signing certificate's subject name and encoded bytes.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class CertificateInfo {
    private final String subjectName;
    private final byte[] encoded;

    public CertificateInfo(String subjectName, byte[] encoded) {
        this.subjectName = subjectName;
        this.encoded = encoded;
    }
    public byte[] getEncoded() {
        return encoded;
    }
    public String getSubjectName() {
        return subjectName;
    }
}
