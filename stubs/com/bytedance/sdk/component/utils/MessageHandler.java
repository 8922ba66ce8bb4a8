// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.MessageHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class MessageHandler {
    public MessageHandler() {
    }
    public java.lang.Object postDelayed(java.lang.Object a0, long a1) {
        return null;
    }
    public void removeCallbacksAndMessages(java.lang.Object a0) {
    }
    public void removeMessages(int a0) {
    }
    public void sendEmptyMessage(int a0) {
    }
    public void sendEmptyMessageDelayed(int a0, int a1) {
    }
    public void sendEmptyMessageDelayed(int a0, long a1) {
    }
    public interface Callback {
        java.util.List<com.bytedance.sdk.openadsdk.core.ugeno.component.item.AdItem> buildItems(java.util.List<com.bytedance.sdk.openadsdk.core.config.AdModel> a0);
        java.lang.Object handleAdData(boolean a0);
        void handleClick(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.Object a1);
        default void onHandleMessage(android.os.Message a0) {
        }
    }
    public interface MessageCallback {
        void handleMessage(android.os.Message a0);
        java.lang.Object update(android.content.Context a0, int a1);
    }
}
