// Stand-in for the Pangle SDK's com.bytedance.sdk.component.service.crypto.Encoder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.service.crypto;

public class Encoder {
    public Encoder() {
    }
    public java.lang.String decrypt(java.lang.String a0) {
        return null;
    }
    public java.lang.String encrypt(java.lang.String a0) {
        return null;
    }
    public boolean getVersion() {
        return false;
    }
}
