/*
 * An asynchronous bridge job that replies with an empty JSON object after a delay in milliseconds
 * read from the request. register installs a factory, so each request gets a fresh job. execute
 * builds a DelayCallback and stores the delay. It then fires the callback at once if the session's
 * web container has loaded its page, or hands it to the session to call later. The callback posts
 * to the main looper, and the posted task delivers the result through dispatchResult.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.os.Handler;
import android.os.Looper;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.callback.DelayCallback;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import java.lang.ref.WeakReference;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Answers with an empty result after the delay given in the request.
 * <p>
 * The delay starts at once if the ad session's page has loaded, otherwise when the session calls back.
 */
public class DelayedCallHandler extends AsyncJob<JSONObject, JSONObject> {
    /**
     * Held weakly so that a pending job does not keep the session alive.
     */
    private WeakReference<AdSession> adRef;
    private AdModel adInfo;
    /**
     * Starts the delay and then delivers the empty result.
     */
    private DelayCallback callback2;
    private long delayMillis;
    public DelayedCallHandler(AdSession ad, AdModel adInfo) {
        adRef = new WeakReference<>(ad);
        this.adInfo = adInfo;
    }

    /**
     * Left empty; this job does its work in execute.
     */
    @Override
    public void run2() {
    }

    @Override
    public void execute(JSONObject jsonObject, InvokeContext invokeContext) throws Exception {
        // Finish at once when the ad session is gone or there are no parameters.
        AdSession ad = adRef.get();
        if (ad == null) {
            complete();
            return;
        }
        if (jsonObject == null) {
            complete();
            return;
        }
        // The callback is built before the duration is read. The delay is only read when onDelayed
        // runs, so delayMillis must be set before the callback can fire; the order below ensures
        // that.
        callback2 = new DelayCallback() {
            @Override
            public void onDelayed() {
                // Posting to the main looper delivers the result on the UI thread, whichever
                // thread calls onDelayed.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final JSONObject response = new JSONObject();
                            dispatchResult(DelayedCallHandler.this, response);
                        } catch (Exception e) {
                            Logger2.logError(StringDecoder.decryptString(new byte[]{}, 203), e.getMessage());
                        }
                    }
                },getDelayMillis(DelayedCallHandler.this));
            }
        };
        // A missing or negative duration returns without scheduling anything. A value of 0 posts
        // with no delay. For example, 1500 delivers the reply 1.5 s after the callback fires.
        int duration = jsonObject.optInt(StringDecoder.decryptString(new byte[]{}, 159), -1);
        if(duration < 0){
            return;
        }
        delayMillis = duration;

        // If the page has already loaded, the delay starts now; otherwise the session keeps the
        // callback and starts it later.
        if (ad.getWebContainer() != null && ad.getWebContainer().isPageLoaded()) {
            callback2.onDelayed();
        } else {
            ad.addDelayCallback(callback2);
        }

    }

    /**
     * Returns the delay stored by execute. It is read when onDelayed schedules the posted task.
     */
    public static long getDelayMillis(DelayedCallHandler handler){
        return handler.delayMillis;
    }

    public static void dispatchResult(DelayedCallHandler handler,JSONObject bridgeResult){
        handler.deliverResult(bridgeResult);
    }

    /**
     * A factory is registered rather than one shared instance, so each created job has its own
     * callback and delayMillis.
     */
    public static void register(Request2 request, AdSession ad, AdModel adInfo) {
        request.addRequestListener(Base64Decryptor.decodeString(new byte[]{}, 214), new AsyncJob.JobFactory() {
            @Override
            public AsyncJob create() {
                return new DelayedCallHandler(ad, adInfo);
            }
        });
    }
}
