// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.FileHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class FileHelper {
    public FileHelper() {
    }
    public static void delete(java.io.File a0) {
    }
}
