// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.CallbackHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class CallbackHandler {
    public CallbackHandler() {
    }
    public CallbackHandler(android.os.Looper looper, com.bytedance.sdk.component.utils.CallbackHandler.Callback callback) {
    }
    public void removeCallbacksAndMessages(java.lang.Object a0) {
    }
    public void sendEmptyMessage(int a0) {
    }
    public void sendEmptyMessageDelayed(int a0, int a1) {
    }
    public interface Callback {
        void handleMessage(android.os.Message a0);
    }
}
