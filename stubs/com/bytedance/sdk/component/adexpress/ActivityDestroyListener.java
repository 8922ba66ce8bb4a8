// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.ActivityDestroyListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class ActivityDestroyListener {
    public ActivityDestroyListener() {
    }
    public void onActivityDestroy(android.app.Activity a0) {
    }
}
