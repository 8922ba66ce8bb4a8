// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.ProgressListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public class ProgressListener {
    public ProgressListener() {
    }
    public void onProgress(int a0, android.graphics.Bitmap a1) {
    }
    public void onProgress(int a0, java.lang.Object a1) {
    }
}
