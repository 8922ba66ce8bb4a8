// Stand-in for the Pangle SDK's com.bytedance.pangle.dexopt.FileChecker (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.dexopt;

public class FileChecker {
    public FileChecker() {
    }
    public static boolean isValid(java.io.File a0) {
        return a0.isFile();
    }
}
