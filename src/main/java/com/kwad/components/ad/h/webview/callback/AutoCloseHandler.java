/*
 * Runs a once-per-second countdown and reports each remaining second to the JS callback as a
 * CloseResult. create picks the mode from the ad. A playable ad gets a timed close, an ad with an
 * auto close time gets an auto close, and video material or any other ad gets none. start may
 * arrive before setCallback, in which case it is stored and replayed once the callback is set.
 * pause and resume only flag the running task, which keeps waking every second without counting
 * down while paused.
 */
package com.kwad.components.ad.h.webview.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.utils.IoUtils;

import runtime.support.log.ParamBuilder.StringBuilderHelper;
import runtime.support.text.codec.holder.Base64DecryptorHolder;

public final class AutoCloseHandler implements WebJsHandler {
    public static int TYPE_AUTO_CLOSE = 1;
    public static int TYPE_TIMED_CLOSE = 2;
    private HandlerCallback callback;
    private CountdownListener closeListener;
    private int duration;
    private int type;
    private CountdownTask countdownTask = new CountdownTask();
    @Nullable
    private Runnable pendingStart = null;

    public interface CountdownListener {
        void onTick(int i);
    }

    /**
     * Reposts itself on the UI thread every 1000 ms. With a duration of 3 it reports 3, 2, 1 and
     * 0, then sees -1 and stops. A paused tick reposts without reporting or decrementing, so
     * pausing at 2 resumes from 2.
     */
    public final class CountdownTask implements Runnable {
        private boolean paused;
        private int remainingSeconds;

        private CountdownTask() {
            this.paused = false;
            // -1 means not started, and run stops at any negative value.
            this.remainingSeconds = -1;
        }

        public final void setRemainingSeconds(int i) {
            this.remainingSeconds = i;
        }

        @Override
        public final void run() {
            String decodeString = Base64DecryptorHolder.decodeString(new byte[]{}, 4);
            StringBuilderHelper.appendAndLog(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 117)).append(this.paused).append(StringDecoder.decryptString(new byte[]{}, 245)), this.remainingSeconds, decodeString);
            // While paused, keep rescheduling without counting down
            if (this.paused) {
                IoUtils.runOnUiThreadDelay(this, null, 1000L);
                return;
            }
            int i = this.remainingSeconds;
            if (i < 0) {
                return;
            }
            AutoCloseHandler.dispatchResult(AutoCloseHandler.this, i);
            this.remainingSeconds--;
            IoUtils.runOnUiThreadDelay(this, null, 1000L);
        }

        public final void setPaused(boolean z) {
            this.paused = z;
        }

        public CountdownTask(byte b) {
            this();
        }
    }

    @KsJson
    public static class CloseResult extends JsonParseable {
        public int type;
        public int remainingSeconds;
    }

    private AutoCloseHandler(int i, int i2) {
        this.type = i;
        this.duration = i2;
    }

    /**
     * Negative values are dropped, and so is any tick when no callback is set. At exactly 0 the
     * listener is told the close type before the JS result for 0 is sent.
     */
    private void notifyResult(int i) {
        String decodeString = Base64DecryptorHolder.decodeString(new byte[]{}, 125);
        String decryptString = StringDecoder.decryptString(new byte[]{}, 236);
        Logger2.d(decodeString, new StringBuilder(decryptString).append(i).append(Base64DecryptorHolder.decodeString(new byte[]{}, 217)).append(this.callback).toString());
        if (i < 0) {
            return;
        }
        if (this.callback == null) {
            return;
        }
        if (this.closeListener != null && i == 0) {
            this.closeListener.onTick(this.type);
        }
        CloseResult closeResult = new CloseResult();
        closeResult.remainingSeconds = i;
        closeResult.type = this.type;
        HandlerCallback handlerCallback = this.callback;
        if (handlerCallback != null) {
            handlerCallback.onResult(closeResult);
        }
    }

    @Nullable
    public static AutoCloseHandler create(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        if (!!AdInfoHelper.isVideoMaterial(adInfo)) {
            return null;
        }
        if (AdInfoHelper.isPlayableAvailable(adInfo)) {
            return new AutoCloseHandler(TYPE_TIMED_CLOSE, computeDuration(adInfo));
        }
        int i = adInfo.adInsertScreenInfo.autoCloseTime;
        if (i > 0) {
            return new AutoCloseHandler(TYPE_AUTO_CLOSE, i);
        }
        return null;
    }

    public static void dispatchResult(AutoCloseHandler autoCloseHandler, int i) {
        autoCloseHandler.notifyResult(i);
    }

    // Configured duration (60 if unset), capped by the auto close time when that is set
    private static int computeDuration(AdInfo adInfo) {
        int max;
        int configuredDuration = InterstitialConfig.getCloseDuration(adInfo);
        if (configuredDuration <= 0) {
            max = 60;
        } else {
            max = configuredDuration;
        }
        int i = adInfo.adInsertScreenInfo.autoCloseTime;
        // For example, a configured 45 with an auto close time of 30 gives 30, while nothing
        // configured with an auto close time of 0 gives 60.
        return i > 0 ? Math.min(max, i) : max;
    }

    public final void start() {
        Logger2.d(Base64DecryptorHolder.decodeString(new byte[]{}, 104), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 87)).append(this.callback).toString());
        // Defer until a callback has been set
        if (this.callback == null) {
            this.pendingStart = new Runnable() {
                @Override
                public final void run() {
                    AutoCloseHandler.this.start();
                }
            };
            return;
        }
        // Each start resets the remaining count to the full duration.
        this.countdownTask.setRemainingSeconds(this.duration);
        IoUtils.runOnUiThread(this.countdownTask);
    }

    public final void pause() {
        this.countdownTask.setPaused(true);
    }

    public final void resume() {
        this.countdownTask.setPaused(false);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decryptString(new byte[]{}, 94);
    }

    @Override
    public final void onDestroy() {
        // Ticks keep running down to -1 after this, but every result is dropped because
        // notifyResult requires a callback.
        this.callback = null;
    }

    public final void setListener(CountdownListener countdownListener) {
        this.closeListener = countdownListener;
    }

    @Override
    public final void setCallback(String str, @NonNull HandlerCallback handlerCallback) {
        this.callback = handlerCallback;
        // Replays a start that came before any callback. It runs after the field is set, so start
        // now sees a callback and begins the countdown. It is then cleared so it runs only once.
        Runnable runnable = this.pendingStart;
        if (runnable != null) {
            runnable.run();
            this.pendingStart = null;
        }
    }
}
