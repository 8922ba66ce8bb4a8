// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.secure.Credentials (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.secure;

public class Credentials {
    public java.lang.CharSequence encryptedKey;
    public java.lang.String iv;
    public java.lang.String key;
    public Credentials() {
    }
}
