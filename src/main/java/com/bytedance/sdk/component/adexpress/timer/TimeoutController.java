/*
 * Runs one render attempt through a BaseRender under a deadline and reports the outcome to a
 * TimerCallback, which may pass control to the next step in its chain. loadWithTimeout schedules a
 * TimeoutRunnable on TaskScheduler, then starts the render. Render success, render failure and
 * timeout each cancel the pending timeout. The callback's completed state and the finished flag
 * keep a late outcome from being reported again.
 */
package com.bytedance.sdk.component.adexpress.timer;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.adexpress.image.TaskScheduler;
import com.bytedance.sdk.component.adexpress.webpool.BaseRender;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public class TimeoutController implements ExpressTimer {
    private ScheduledFuture<?> timeoutFuture;
    private Context context;
    private BaseRender bridge;
    private AdRequestConfig requestConfig;
    /**
     * Set at the end of the first full failure handling, so later failures from the render or the
     * timer return early.
     */
    private AtomicBoolean finished;
    private RenderEventListener renderEventListener;
    public TimeoutController(Context context, AdRequestConfig requestConfig, BaseRender bridge, RenderEventListener renderEventListener){
        this.context = context;
        this.requestConfig = requestConfig;
        this.renderEventListener = renderEventListener;
        finished = new AtomicBoolean(false);
        this.bridge = bridge;
        // The listener is wired in immediately, so a null bridge throws at construction.
        bridge.setRenderListener(this.renderEventListener);
    }

    public BaseRender getBridge(){
        return bridge;
    }

    @Override
    public boolean loadWithTimeout(TimerCallback callback) {
        int timeout = requestConfig.getRenderTimeout();
        // A negative timeout fails at once with code 107 and a message ending in the value, and
        // rendering never starts. A timeout of zero schedules an immediate timeout.
        if (timeout < 0) {
            onFailure(callback, 107, Base64Decryptor.decodeString(new byte[]{}, 30).concat(String.valueOf(timeout)));
        } else {
            // Scheduled before render starts, so a render that succeeds synchronously can still
            // cancel it.
            timeoutFuture = TaskScheduler.schedule(new TimeoutRunnable(1,callback), timeout, TimeUnit.MILLISECONDS);
            bridge.render(new RenderCallback() {
                @Override
                public void onRenderSuccess(View view, RenderResult result) {
                    // Cancels first, so the timer cannot report a failure after a success.
                    cancelTimeout();
                    if(callback.isCompleted()) return;

                    ExpressRenderListener listener = callback.getListener();
                    if(listener == null) return;

                    listener.onRenderSuccess(bridge, result);
                    // Marked complete only after the listener runs. With no listener, completed
                    // stays false.
                    callback.setCompleted(true);
                }

                @Override
                public void onRenderFail(int type, String info) {
                    onFailure(callback, type, info);
                }
            });
        }
        return true;
    }

    @Override
    public void cancel() {
        // Releases the render bridge, then stops any pending timeout.
        bridge.release();
        cancelTimeout();
    }

    private void onFailure(TimerCallback callback, int type, String info) {
        if(callback.isCompleted()) return;
        if (finished.get()) {
            return;
        }

        // Stops the timer, reports the error to the render monitor, then either proceeds to the
        // next chain step or notifies the final failure.
        cancelTimeout();
        requestConfig.getRenderMonitor().onRenderError(type, info);
        // When another step exists, completed is left unset so that step can still report.
        if(callback.hasNext(this)){
            callback.proceed(this);
        }else {

            if(callback.isCompleted()) return;

            ExpressRenderListener listener = callback.getListener();
            if(listener == null) return;

            // Marked complete before notifying, unlike the success path.
            callback.setCompleted(true);
            listener.onRenderFail(type);
        }

        finished.getAndSet(true);
    }

    private void cancelTimeout() {
        try {
            if ((timeoutFuture != null) && (!timeoutFuture.isCancelled())) {
                // false lets a timeout already running finish rather than interrupting it.
                // Clearing the reference makes repeat calls no-ops.
                timeoutFuture.cancel(false);
                timeoutFuture = null;
            }
        } catch (Throwable th) {
            Logger2.logThrowable(th);
        }
    }

    public class TimeoutRunnable implements Runnable {
        private int mode;
        public TimerCallback callback;
        public TimeoutRunnable(int mode, TimerCallback callback){
            this.mode = mode;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Only mode 1 acts, and loadWithTimeout always creates the runnable with mode 1.
            if(mode == 1){
                // Pauses the bridge, then reports a timeout failure with code 107 and no info
                // text.
                bridge.setPaused(true);
                onFailure(callback, 107, null);
            }
        }
    }
}
