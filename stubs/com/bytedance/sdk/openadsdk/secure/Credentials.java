// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.secure.Credentials (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.secure;

public class Credentials {
    public java.lang.Object encryptedKey;
    public java.lang.Object iv;
    public java.lang.Object key;
    public Credentials() {
    }
}
