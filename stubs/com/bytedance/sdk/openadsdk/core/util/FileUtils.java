// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.util.FileUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.util;

public class FileUtils {
    public static java.lang.Object totalSize;
    public FileUtils() {
    }
    public static void createNoMediaFile() {
    }
}
