// Stand-in for the Pangle SDK's com.bytedance.sdk.component.panglearmor.Verifier (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class Verifier {
    public Verifier() {
    }
    public static boolean verify(java.lang.String a0) {
        return false;
    }
    public static boolean verify(java.lang.String a0, java.lang.String a1) {
        return false;
    }
}
