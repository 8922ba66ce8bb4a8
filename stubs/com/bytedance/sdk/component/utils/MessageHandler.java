// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.MessageHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class MessageHandler extends android.os.Handler {
    public MessageHandler() {
        super(android.os.Looper.getMainLooper());
    }
    public MessageHandler(android.os.Looper looper) {
        super(looper);
    }
    public interface Callback {
        java.util.List<com.bytedance.sdk.openadsdk.core.ugeno.component.item.AdItem> buildItems(java.util.List<com.bytedance.sdk.openadsdk.core.config.AdModel> a0);
        java.lang.Object handleAdData(boolean a0);
        void handleClick(com.bytedance.sdk.openadsdk.core.config.AdModel a0, java.lang.Object a1);
        default void onHandleMessage(android.os.Message a0) {
        }
    }
    public interface MessageCallback extends com.bytedance.sdk.component.utils.Worker.Listener {
        void handleMessage(android.os.Message a0);
    }
}
