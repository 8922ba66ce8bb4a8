// Stand-in for the Pangle SDK's com.ss.android.download.api.config.EncryptHandler (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.config;

public class EncryptHandler {
    public EncryptHandler() {
    }
    public byte[] encrypt(byte[] a0, int a1) {
        return null;
    }
}
