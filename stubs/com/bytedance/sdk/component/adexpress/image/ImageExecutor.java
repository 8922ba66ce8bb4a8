// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.ImageExecutor (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class ImageExecutor {
    public ImageExecutor() {
    }
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();

    public static void execute(Runnable task, int priority) {
        EXECUTOR.execute(task);
    }
}
