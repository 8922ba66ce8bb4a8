/*
 * Answers a load request from the web page. execute builds an AdLoadListener that turns the load
 * outcome into a JSON result and delivers it. It then lets ResponseBody2 answer from a cached
 * playable, or else calls WebAdContext.loadAd. A successful result holds the ad list and a cache
 * flag, and cached results also get a time derived from the request start. Each result delivered
 * without error is followed by AdSdkManager.notifyUpdate.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.loader.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.playable.ResponseBody2;

import java.lang.ref.WeakReference;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdLoadHandler extends AsyncJob<JSONObject, JSONObject> {
    /**
     * Replaced on every execute, so it always belongs to the latest request handled by this job.
     */
    private AdLoadListener listener;
    private WeakReference<WebAdContext> ref;
    private AdModel ad;

    public AdLoadHandler(WebAdContext ref, AdModel ad) {
        this.ref = new WeakReference<>(ref);
        this.ad = ad;
    }

    public static void register(Request2 dispatch, WebAdContext ref, AdModel ad) {
        dispatch.addRequestListener(Base64Decryptor.d(new byte[]{}, 18), new JobFactory() {
            @Override
            public AsyncJob create() {
                return new AdLoadHandler(ref, ad);
            }
        });
    }

    @Override
    public void run2() {

    }

    @Override
    public void execute(JSONObject request, InvokeContext context) throws Exception {
        WebAdContext ref = this.ref.get();
        if (ref == null) {
            complete();
            return;
        }
        // Taken before either load path starts, so the cached-result time below is measured from
        // when the request arrived.
        final long start = System.currentTimeMillis();
        listener = new AdLoadListener() {
            @Override
            public void onLoadResult(boolean init, List<AdModel> adData, boolean fromCache) {
                try {
                    JSONObject result = new JSONObject();
                    if (init) {
                        JSONArray data = WebAdContext.buildJsonArray(adData);
                        result.put(Base64Decryptor.d(new byte[]{}, 173), data);
                        result.put(Base64Decryptor.d(new byte[]{}, 185), fromCache);
                        if (fromCache) {
                            long duration = ResponseBody2.getInstance().getLoadDuration(ad);
                            // The request start minus the stored load duration; for example, start
                            // 10,000 ms and duration 300 ms give 9,700.
                            result.put(StringDecoder.d(new byte[]{14, 124, 27, 112, 29, 87, 38, -27, -102, -103, -37, 54, 33, 31, 20, -18, 11}, 63), start - duration);
                        }
                        deliverResult(result);
                    } else {
                        deliverResult(result);
                    }
                    AdSdkManager.getInstance().notifyUpdate();

                } catch (Throwable e) {
                    Logger2.error(Base64Decryptor.d(new byte[]{}, 241), Base64Decryptor.d(new byte[]{}, 91), e);
                }
            }
        };

        // a regular load runs unless the request flag is set and the cached check accepts the listener
        boolean fromCache = false;
        if(request != null && request.optBoolean(Base64Decryptor.d(new byte[]{}, 85), false)) {
            if (ResponseBody2.getInstance().checkPlayable(ad, listener)) {
                fromCache = true;
            }
        }
        // The same listener serves both paths, so a cached answer and a fresh load produce results
        // of the same shape.
        if(!fromCache) {
            ref.loadAd(request, listener);
        }

    }
}
