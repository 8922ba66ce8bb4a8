// Stand-in for the Pangle SDK's com.bytedance.pangle.dexopt.FileVerifier (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.dexopt;

public class FileVerifier {
    public FileVerifier() {
    }
    public static boolean verify(java.lang.String[] a0) {
        return false;
    }
}
