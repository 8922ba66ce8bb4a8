/*
 * Drives the countdown and skip widgets of a rendered ad layout from timing values parsed out of a
 * JSON config. The constructor decides which duration and start point apply. bind and
 * setComponents supply the renderer and widgets, and setTimings and setSkipOffsets supply the live
 * values. start sends a message to a main-thread handler, which reschedules itself every 200 ms
 * and pushes the remaining time and closability to each widget until stop clears the queue.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.countdown;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.layout.NodeRenderer;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownProgressWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownTextWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownTimerWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipButtonWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipIndicatorWidget;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class CountdownController implements MessageHandler.Callback {
    
    /**
     * Bound to the main looper, so every update runs on the UI thread; this controller is its
     * callback.
     */
    public final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    
    private NodeRenderer renderer;
    private BaseWidget mediaView;
    private BaseWidget countdownTimer;
    private BaseWidget closeButton;
    private BaseWidget progressBar;
    private BaseWidget countdownView;
    private BaseWidget skipView;
    
    private int startOffset;
    private int elapsed;
    private int delay;
    private int countdownDuration;
    private int skipOffset;
    private int skipTotal;
    
    private int fullDuration;
    private int playDuration;
    private int skipAfter;
    /**
     * True selects playDuration and elapsed for the countdown; false selects fullDuration and
     * startOffset.
     */
    private boolean skippable;
    
    public CountdownController(JSONObject data) {
        // A null config leaves every timing at zero and skippable false.
        if (data == null) {
            return;
        }
        
        JSONObject countdownObj = data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 132));
        JSONObject skipObj = data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 70));
        String skipCtInfo = data.optString(Base64Decryptor.decodeString(new byte[]{}, 54), "");
        
        if (countdownObj != null) {
            JSONObject duration = countdownObj.optJSONObject(StringDecoder.decryptString(new byte[]{}, 203));
            if (duration != null) {
                fullDuration = duration.optInt(Base64Decryptor.decodeString(new byte[]{}, 166));
            }
            
            int mode = countdownObj.optInt(StringDecoder.decryptString(new byte[]{}, 93), 0);
            int d = countdownObj.optInt(StringDecoder.decryptString(new byte[]{}, 52), 0);
            
            // Only mode 1 switches to the play-duration countdown; any other mode keeps the
            // full-duration one.
            if (mode == 1) {
                playDuration = d;
                skippable = true;
            }
        }
        
        if (skipObj != null) {
            int skipType = skipObj.optInt(StringDecoder.decryptString(new byte[]{}, 215), 0);
            // Skip type 8 reads the delay under the same key as the full duration; every other
            // type uses a different key.
            if (skipType == 8) {
                skipAfter = skipObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 166), 0);
            } else {
                skipAfter = skipObj.optInt(StringDecoder.decryptString(new byte[]{}, 151), 0);
            }
        }
        
        // Runs after the countdown is parsed, so a true flag here overrides mode 1 and forces
        // skippable false; malformed JSON is ignored.
        if (!TextUtils.isEmpty(skipCtInfo)) {
            try {
                JSONObject info = new JSONObject(skipCtInfo);
                if (info.optBoolean(StringDecoder.decryptString(new byte[]{}, 160), false)) {
                    skippable = false;
                }
            } catch (JSONException ignored) {
            }
        }
    }
    
    public void bind(NodeRenderer renderer, BaseWidget mediaView) {
        this.renderer = renderer;
        this.mediaView = mediaView;
    }
    
    public void setComponents(BaseWidget timer, BaseWidget close, BaseWidget progress, BaseWidget countdownView, BaseWidget skipView) {
        this.countdownTimer = timer;
        this.closeButton = close;
        this.progressBar = progress;
        this.countdownView = countdownView;
        this.skipView = skipView;
    }
    
    public void start() {
        // Nothing is scheduled unless at least one of the timer, close button, progress bar or
        // skip view is set; the countdown text view alone does not count.
        if (hasComponents()) {
            handler.sendEmptyMessage(100);
        }
    }
    
    public void stop() {
        // Removes all pending messages, including the self-rescheduled tick, which ends the loop.
        handler.removeCallbacksAndMessages(null);
    }
    
    public void setTimings(int startOffset, int elapsed, int delay, int duration) {
        this.startOffset = startOffset;
        this.elapsed = elapsed;
        this.delay = delay;
        this.countdownDuration = duration;
    }
    
    public void setSkipOffsets(int offset, int total) {
        this.skipOffset = offset;
        this.skipTotal = total;
    }
    
    @Override
    public void handleMessage(Message message) {
        if (message.what == 100) {
            // The next tick is scheduled before the update runs, so the loop keeps going at 200 ms
            // intervals until stop.
            handler.sendEmptyMessageDelayed(100, 200);
            updateCountdown();
        }
    }
    
    /**
     * Works on local copies: the elapsed and startOffset fields are never advanced here, so the
     * countdown moves only when setTimings is called again.
     */
    private void updateCountdown() {
        int total;
        int elapsed;
        
        if (skippable) {
            total = playDuration;
            elapsed = this.elapsed;
        } else {
            total = fullDuration;
            elapsed = startOffset;
        }
        
        if (renderer != null && mediaView != null) {
            // The layout tree receives the elapsed value before delay is added.
            renderer.setPropertyForTree(mediaView, StringDecoder.decryptString(new byte[]{}, 61), elapsed);
        }
        
        // Example: skippable, playDuration 30, elapsed 10, delay 5 and skipAfter 20 give elapsed
        // 15, remaining 15 and canClose false. In full mode with fullDuration 30, startOffset 28
        // and the same delay, elapsed is 33, remaining clamps to 0 and canClose is true regardless
        // of skipAfter.
        elapsed = elapsed + delay;
        int remaining = Math.max(0, total - elapsed);
        boolean canClose = elapsed >= skipAfter || remaining == 0;
        
        // Each widget is updated only when its slot holds the expected widget type, so a null slot
        // or a different widget is skipped.
        if (countdownTimer instanceof CountdownTimerWidget) {
            countdownTimer.applyVisibility(0);
            ((CountdownTimerWidget) countdownTimer).update(remaining, elapsed, countdownDuration);
        }
        
        if (closeButton instanceof SkipButtonWidget) {
            ((SkipButtonWidget) closeButton).setClosable(canClose);
        }
        
        if (progressBar instanceof CountdownProgressWidget) {
            ((CountdownProgressWidget) progressBar).update(total, elapsed, remaining, canClose);
        }
        
        if (countdownView instanceof CountdownTextWidget) {
            ((CountdownTextWidget) countdownView).update(remaining, elapsed, countdownDuration);
        }
        
        if (progressBar instanceof CountdownProgressWidget) {
            ((CountdownProgressWidget) progressBar).update(total, elapsed, remaining, canClose);
        }
        
        if (skipView instanceof SkipIndicatorWidget) {
            ((SkipIndicatorWidget) skipView).updateOffsets(skipOffset, skipTotal);
        }
    }
    
    private boolean hasComponents() {
        return countdownTimer != null || closeButton != null || progressBar != null || skipView != null;
    }
}
