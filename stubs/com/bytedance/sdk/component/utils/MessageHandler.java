// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.MessageHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.utils;

/**
 * Forwards each non-null message to a weakly held callback, dropping messages when no callback was
 * given or it was collected.
 */
public class MessageHandler extends android.os.Handler {
    public MessageHandler() {
        super(android.os.Looper.getMainLooper());
    }
    public MessageHandler(android.os.Looper looper) {
        super(looper);
    }
    private java.lang.ref.WeakReference<Callback> callback;
    public MessageHandler(android.os.Looper looper, Callback callback) {
        super(looper);
        this.callback = new java.lang.ref.WeakReference<>(callback);
    }
    @Override
    public void handleMessage(android.os.Message msg) {
        Callback target = callback != null ? callback.get() : null;
        if (target != null && msg != null) {
            target.handleMessage(msg);
        }
    }
    public interface Callback {
        void handleMessage(android.os.Message a0);
    }
    public interface MessageCallback extends com.bytedance.sdk.component.utils.Worker.Listener {
        void handleMessage(android.os.Message a0);
    }
}
