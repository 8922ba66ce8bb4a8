/*
 * Recognises a swipe between DOWN and UP or CANCEL and dispatches the bound action when the
 * movement along the configured direction reaches a threshold. handleEvent loads the direction,
 * threshold, count limit and timeout from the attributes. It then disables the gesture if the node
 * has gone too long without an update, and passes the event to handleTouch. Dispatches go through
 * dispatchLimited, which enforces the count and the enabled flag. When a TouchRecorder exists,
 * swipes that are too short, over the limit or disabled go to it instead.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.render.refresh.TouchRecorder;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.NumberUtils;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.crypto.Base64Decryptor;

import java.util.concurrent.atomic.AtomicBoolean;

public class SwipeTouch extends TouchComponent {
    private float downX;
    private float downY;

    private int threshold = 0;
    // 手势组件最大触发响应次数，缺省不限制
    private int remainingCount = Integer.MAX_VALUE;
    // 手势组件最大响应时间间隔 单位毫秒s,缺省不限制,
    // 表示本次ilk时间与上次update时间差距超过该值，提前结束手势响应
    private int timeoutMillis = Integer.MAX_VALUE;
    /**
     * Turned off by checkTimeout and never turned back on in this class, so after a timeout every
     * later swipe goes to notifyListener.
     */
    private AtomicBoolean enabled = new AtomicBoolean(true);

    private String direction;

    /**
     * Created only for customized nodes; it records events so the same event is not handled twice,
     * and it receives swipes that are not dispatched.
     */
    private TouchRecorder listener;

    public SwipeTouch(Context context) {
        super(context);
        direction = Base64Decryptor.decodeString(new byte[]{}, 169);
    }

    /**
     * Either an exhausted count or a disabled gesture sends the swipe to the recorder.
     * Integer.MAX_VALUE means unlimited and is never decremented. With a limit of 2, two swipes
     * dispatch, remainingCount reaches 0, and the third goes to notifyListener. A configured 0 or
     * a negative limit blocks every dispatch.
     */
    private void dispatchLimited(BaseWidget node) {
        if (remainingCount <= 0) {
            notifyListener(node);
            return;
        }

        if (!enabled.get()) {
            notifyListener(node);
            return;
        }

        callback.dispatch(node, label, template.getData());
        if (remainingCount != Integer.MAX_VALUE) {
            remainingCount--;
        }
    }

    private void notifyListener(BaseWidget node) {
        if (listener != null) {
            listener.dispatchPending(node);
        }
    }

    @Override
    public boolean handleEvent(Object... args) {
        if (args != null && args.length > 0) {
            if (attributes != null) {
                direction = TextUtils.isEmpty(attributes.get(Base64Decryptor.decodeString(new byte[]{}, 177))) ?
                        StringDecoder.decryptString(new byte[]{}, 232) :
                        attributes.get(Base64Decryptor.decodeString(new byte[]{}, 71));

                threshold = NumberUtils.parseInt(attributes.get(StringDecoder.decryptString(new byte[]{}, 29)), 0);

                // Read only while still at the unlimited default, so a limit that has been counted
                // down is not reset by later events.
                if (remainingCount == Integer.MAX_VALUE) {
                    remainingCount = NumberUtils.parseInt(attributes.get(Base64Decryptor.decodeString(new byte[]{}, 192)), Integer.MAX_VALUE);
                }

                if (timeoutMillis == Integer.MAX_VALUE) {
                    timeoutMillis = NumberUtils.parseInt(attributes.get(StringDecoder.decryptString(new byte[]{}, 190)), Integer.MAX_VALUE);
                }

                enabled.get();
            }

            if (node != null) {
                if (node.isCustomized() && listener == null) {
                    listener = new TouchRecorder();
                }
            }

            MotionEvent event = (MotionEvent) args[0];
            checkTimeout();
            return handleTouch(node, event);
        }
        return false;
    }

    /**
     * With a timeout of 3000 ms, an event arriving 3000 ms or more after the node's last update
     * disables the gesture for good.
     */
    private void checkTimeout() {
        if (timeoutMillis != Integer.MAX_VALUE && node != null) {
            long gap = System.currentTimeMillis() - node.getLastUpdateTime();
            if (gap >= timeoutMillis) {
                enabled.set(false);
            }
        }
    }

    private boolean handleTouch(BaseWidget node, MotionEvent event) {
        // An event that is already recorded is ignored and reported as not consumed.
        if (listener != null) {
            if (listener.isRecorded(event)) {
                return false;
            }
            listener.record(node, event);
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float upX = event.getX();
                float upY = event.getY();

                // A zero threshold treats any release as a swipe and skips the distance check.
                if (threshold == 0) {
                    if (callback != null) {
                        dispatchLimited(node);
                        return true;
                    }
                }

                float disX = upX - downX;
                float disY = upY - downY;

                // Both deltas go through DensityUtils.toPx before they are compared with the
                // threshold.
                disX = DensityUtils.toPx(context, disX);
                disY = DensityUtils.toPx(context, disY);

                // Project the movement onto the configured direction; anything else uses the total distance
                float distance = 0;
                if (direction.equals(StringDecoder.decryptString(new byte[]{}, 133))) {
                    // Android's Y axis grows downward, so this direction counts upward movement as
                    // positive and the next one counts downward. The X cases likewise count
                    // leftward and rightward. Movement opposite to the direction gives a negative
                    // distance, which never reaches a positive threshold.
                    distance = 0 - disY;
                } else if (direction.equals(StringDecoder.decryptString(new byte[]{}, 236))) {
                    distance = disY;
                } else if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 78))) {
                    distance = 0 - disX;
                } else if (direction.equals(Base64Decryptor.decodeString(new byte[]{}, 73))) {
                    distance = disX;
                } else {
                    // For example, disX 30 and disY 40 give 50; the int cast drops any fraction.
                    distance = (int) Math.abs(Math.sqrt(Math.pow(disX, 2) + Math.pow(disY, 2)));
                }

                if (distance < threshold) {
                    notifyListener(node);
                    return false;
                }

                if (callback != null) {
                    downX = downY = 0;
                    dispatchLimited(node);
                    return true;
                }
                break;
            default:
                break;
        }
        return true;
    }
}
