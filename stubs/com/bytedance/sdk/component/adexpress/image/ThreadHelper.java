// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.image.ThreadHelper (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.image;

public class ThreadHelper {
    public ThreadHelper() {
    }
}
