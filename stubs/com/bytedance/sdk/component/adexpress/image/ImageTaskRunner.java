// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.ImageTaskRunner (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class ImageTaskRunner {
    public ImageTaskRunner() {
    }
    public static void post(java.lang.Runnable a0, int a1) {
    }
}
