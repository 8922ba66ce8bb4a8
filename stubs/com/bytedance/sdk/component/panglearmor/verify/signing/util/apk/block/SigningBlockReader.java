// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.verify.signing.util.apk.block.SigningBlockReader (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor.verify.signing.util.apk.block;

public class SigningBlockReader {
    public SigningBlockReader() {
    }
}
