/*
 * Dispatches the bound action repeatedly on a main-looper timer once triggered. handleEvent reads
 * the count and interval from the attributes and posts the first message after one interval. Each
 * delivered message dispatches and then, depending on the remaining count, posts the next one.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.bytedance.adsdk.ugeno.util.NumberUtils;

public class RepeatTimerTouch extends TouchComponent implements MessageHandler.MessageCallback {
    // 定时器执行次数
    private int totalCount;
    // 定时器间隔 ms
    private int intervalMillis = 0;
    private Handler handler;
    /**
     * Countdown of dispatches left; a value below zero means unlimited.
     */
    private int remaining = 0;

    public RepeatTimerTouch(Context context) {
        super(context);
        handler = new MessageHandler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleEvent(Object... args) {
        if (attributes != null) {
            totalCount = NumberUtils.parseInt(attributes.get(StringDecoder.decryptString(new byte[]{}, 201)),
                    0);
            // A non-positive count keeps the timer repeating
            if (totalCount <= 0) {
                remaining = -1;
            } else {
                remaining = totalCount;
            }
            intervalMillis = NumberUtils.parseInt(attributes.get(StringDecoder.decryptString(new byte[]{}, 66)), 0);
        }

        handler.sendEmptyMessageDelayed(1001, intervalMillis);
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1001) {
            return;
        }

        callback.dispatch(node, label, template.getData());

        // With count 3 and interval 1000, remaining goes 2, 1, 0, giving three dispatches one
        // second apart. A count of 0 starts at -1 and keeps falling, so it repeats without end. An
        // interval of 0 stops after the first dispatch.
        --remaining;
        if (remaining < 0 && intervalMillis != 0) {
            handler.sendEmptyMessageDelayed(1001, intervalMillis);
            return;
        }

        if (remaining > 0 && intervalMillis != 0) {
            handler.sendEmptyMessageDelayed(1001, intervalMillis);
            return;
        }

        handler.removeMessages(1001);
    }
}
