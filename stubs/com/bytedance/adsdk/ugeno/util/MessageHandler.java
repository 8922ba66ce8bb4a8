// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.util.MessageHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.util;

public class MessageHandler {
    public MessageHandler() {
    }
    public interface MessageCallback {
        default void handleMessage(android.os.Message a0) {
        }
        default void onMessage(android.os.Message a0) {
        }
    }
}
