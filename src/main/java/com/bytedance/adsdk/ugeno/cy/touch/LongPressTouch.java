/*
 * Fires the bound action while the finger is still down, once a press has lasted delayMillis. DOWN
 * posts message 1101 on the main looper after the delay, and handleMessage dispatches when it
 * arrives. UP or CANCEL removes the message first, so a short tap dispatches nothing.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.bytedance.adsdk.ugeno.util.NumberUtils;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.crypto.Base64Decryptor;

public class LongPressTouch extends TouchComponent implements MessageHandler.MessageCallback {
    private int delayMillis = 500;

    private Handler handler;

    public LongPressTouch(Context context) {
        super(context);
        handler = new MessageHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleEvent(Object... args) {
        if (args != null && args.length > 0) {
            MotionEvent event = (MotionEvent) args[0];
            delayMillis = NumberUtils.parseInt(attributes.get(Base64Decryptor.decodeString(new byte[]{}, 122)), 500);
            return handleTouch(node, event);
        }
        return false;
    }

    private boolean handleTouch(BaseWidget node, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handler.sendEmptyMessageDelayed(1101, delayMillis);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(1101);
                break;
        }
        // Returns false for every action, so no event is reported as consumed here.
        return false;
    }

    @Override
    public void handleMessage(Message msg) {
        // With the default 500 ms, holding for 800 ms dispatches once at 500 ms, while lifting at
        // 200 ms has already removed the message so this never runs.
        if (msg.what == 1101) {
            if (callback != null) {
                callback.dispatch(node, label, template.getData());
            }
            
            if (handler != null) {
                handler.removeMessages(1101);
            }
        }
    }
}
