// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.FileUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class FileUtils {
    public FileUtils() {
    }
    public static void delete(java.io.File a0) {
    }
    public static void deleteFile(java.io.File a0) {
    }
    public static java.util.List<java.io.File> listFiles(java.io.File a0) {
        return null;
    }
    public static void touch(java.io.File a0) {
    }
}
