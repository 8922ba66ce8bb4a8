// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.verify.signing.util.apk.block.SigningBlockReader (the SDK is not in this build): reads no APK signing block, so it finds no signer certificates.
package com.bytedance.sdk.component.panglearmor.verify.signing.util.apk.block;

import com.bytedance.sdk.component.panglearmor.apkinfo.ApkDataSource;
import com.bytedance.sdk.component.panglearmor.apkinfo.CertificateInfo;

import java.util.Collections;
import java.util.List;

public class SigningBlockReader {
    public SigningBlockReader() {
    }
    public static List<CertificateInfo> readSignerCertificates(ApkDataSource dataSource, Object zipSections) {
        return Collections.emptyList();
    }
}
