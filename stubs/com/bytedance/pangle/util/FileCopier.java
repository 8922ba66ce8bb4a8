// Stand-in for the Pangle SDK's com.bytedance.pangle.util.FileCopier (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class FileCopier {
    public FileCopier() {
    }
    public static void copy(java.io.InputStream a0, java.io.ByteArrayOutputStream a1) {
    }
    public static void copy(java.lang.String a0, java.lang.String a1) {
    }
    public static void copyFile(java.lang.String a0, java.lang.String a1) {
    }
    public static java.lang.String readFile(java.io.File a0) {
        return null;
    }
    public static boolean writeFile(java.lang.String a0, java.io.File a1, java.lang.StringBuilder a2) {
        return false;
    }
}
