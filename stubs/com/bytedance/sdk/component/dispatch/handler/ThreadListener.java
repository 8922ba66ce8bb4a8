// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.handler.ThreadListener (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch.handler;

public class ThreadListener {
    public ThreadListener() {
    }
    public void onLooperReady() {
    }
}
