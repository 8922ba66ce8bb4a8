/*
 * Fires a ClickListener after a delay read from the node's JSON, optionally repeating at the same
 * interval. start reads the delay, resolves it as an expression against the widget's data, and
 * posts message 1001 to a handler on the main looper. handleMessage calls the listener and then
 * either reposts the message or clears it. setListener should come before the first firing,
 * because a null listener is skipped without error.
 */
package com.bytedance.adsdk.ugeno.render.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.expression.ExpressionResolver;
import com.bytedance.adsdk.ugeno.layout.ClickListener;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class RefreshTimer implements MessageHandler.MessageCallback {
    private Handler handler = new MessageHandler(Looper.getMainLooper(), this);
    private Context context;
    private ConfigNode data;
    private BaseWidget target;
    private int intervalMs;
    private boolean repeating;
    private ClickListener listener;

    public RefreshTimer(Context context, ConfigNode data, BaseWidget target) {
        this.context = context;
        this.data = data;
        this.target = target;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (data == null) {
            return;
        }
        JSONObject dt = data.getJson();
        // When the key is missing, the decoded default string is used instead, and it goes through
        // expression resolution like any stored value.
        String str = dt.optString(StringDecoder.decryptString(new byte[]{}, 146), StringDecoder.decryptString(new byte[]{}, 42));
        str = ExpressionResolver.resolve(str, target.getData());
        try {
            // A value that is not an integer, such as an expression left unresolved, logs the
            // error and schedules nothing, so repeating is not read either.
            intervalMs = Integer.parseInt(str);
            repeating = dt.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 100));
            handler.sendEmptyMessageDelayed(1001, intervalMs);
        } catch (NumberFormatException e) {
            Logger2.logError(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            if (listener != null) {
                // The widget is passed both as the target and as the listener argument of handle.
                listener.handle(data, target, target);
            }
            if (repeating) {
                handler.sendEmptyMessageDelayed(1001, intervalMs);
            } else {
                // Clears any pending 1001 messages so a one-shot timer cannot fire again.
                handler.removeMessages(1001);
            }
        }
    }
}
