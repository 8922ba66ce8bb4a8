// Stand-in for the Pangle SDK's com.bytedance.component.sdk.annotation.UiThread (the SDK is not in this build): only the members its callers use.
package com.bytedance.component.sdk.annotation;

public class UiThread {
    public UiThread() {
    }
}
