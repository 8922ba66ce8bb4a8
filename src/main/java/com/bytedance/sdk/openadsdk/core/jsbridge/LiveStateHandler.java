/*
 * Answers a bridge query about a live room by running a fresh asynchronous job per call, made by
 * the factory that register installs. execute checks the weakly held web ad context and the
 * payload's id, then requestLive either reads the state at once, when the state manager already
 * reports state 2, or starts a query whose listener reports back later. Every path that gets past
 * the teardown check ends in either abort or deliverResult with one JSON object, and reportError
 * logs and toasts each non-1 code along the way.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.AsyncJob;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.HandlerRegistry;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.live.plugin.LiveEventListener;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStateHandler extends AsyncJob<JSONObject, JSONObject> {
    /**
     * Held weakly so a pending job does not keep the web ad context alive; run2 clears the
     * reference itself.
     */
    private WeakReference<WebAdContext> adRef;

    public LiveStateHandler(WebAdContext ad) {
        this.adRef = new WeakReference<>(ad);
    }

    // Drops the ad reference once the job is torn down.
    @Override
    public void run2() {
        adRef = null;
    }

    public static void register(HandlerRegistry handlerRegister, final WebAdContext ad) {
        handlerRegister.addListener(StringDecoder.decryptString(new byte[]{}, 185), new AsyncJob.JobFactory() {
            @Override
            public AsyncJob create() {
                return new LiveStateHandler(ad);
            }
        });
    }

    @Override
    public void execute(JSONObject params, InvokeContext invokeContext) throws Exception {
        AdSdkManager manager = AdSdkManager.getInstance();
        // The refresh runs before any check, so it happens even for jobs that then return or
        // abort.
        manager.refresh();

        // After run2 the job just returns, with neither abort nor a result.
        if (null == adRef) {
            return;
        }

        WebAdContext ctx = adRef.get();
        if (null == ctx || null == params) {
            abort();
            return;
        }

        String liveid = params.optString(StringDecoder.decryptString(new byte[]{}, 236));
        // optString yields an empty string for a missing key, so this also catches an absent id.
        if (liveid.isEmpty()) {
            abort();
            return;
        }

        boolean versionDetect = params.optBoolean(StringDecoder.decryptString(new byte[]{}, 137), false);
        requestLive(liveid, versionDetect);
    }

    private void requestLive(final String name, boolean detect) throws JSONException {
        final JSONObject resultObj = new JSONObject();
        if (2 == LiveStateManager.getInstance().getState()) {
            queryLive(name, resultObj);
            return;
        }

        // The listener accepts only a Map with the expected key whose code value is a numeric
        // String: "1" moves on to queryLive, "5" delivers 5 with an error report, and anything
        // else, such as "abc" or a non-Map result, falls through to the -1 result below.
        int errcode = LiveStateManager.getInstance().query(new LiveEventListener() {
            @Override
            public void onEvent(Object ret) {
                if (ret instanceof Map) {
                    Map lret = (Map) ret;
                    if (lret.containsKey(Base64Decryptor.decodeString(new byte[]{}, 153))) {
                        Object objCode = lret.get(StringDecoder.decryptString(new byte[]{}, 36));
                        if (objCode instanceof String) {
                            try {
                                int cde = Integer.parseInt((String)objCode);
                                if (1 == cde) {
                                    queryLive(name, resultObj);
                                    return;
                                }
                                try {
                                    resultObj.putOpt(StringDecoder.decryptString(new byte[]{}, 123), cde);
                                } catch (JSONException e) {
                                }
                                reportError(cde, StringDecoder.decryptString(new byte[]{}, 16));

                                deliverResult(resultObj);
                                return;
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                }
                try {
                    resultObj.putOpt(StringDecoder.decryptString(new byte[]{}, 149), -1);
                } catch (JSONException e) {
                }

                reportError(-1, StringDecoder.decryptString(new byte[]{}, 201));
                deliverResult(resultObj);
            }
        }, detect);
        resultObj.putOpt(Base64Decryptor.decodeString(new byte[]{}, 127), errcode);

        // A synchronous 1 means the answer comes through the listener; any other code finishes the
        // job right away with that code.
        if (1 != errcode) {
            reportError(errcode, StringDecoder.decryptString(new byte[]{}, 188));
            deliverResult(resultObj);
        }
    }

    private void queryLive(String name, JSONObject resultObj) {
        LiveStateManager manager = LiveStateManager.getInstance();
        // The per-id state code is always delivered; only codes other than 1 are also reported as
        // errors.
        int code = manager.getStateOf(name);
        try {
            resultObj.putOpt(StringDecoder.decryptString(new byte[]{}, 183), code);
        } catch (JSONException e) {
        }
        if (1 != code) {
            reportError(code, Base64Decryptor.decodeString(new byte[]{}, 103));
        }
        deliverResult(resultObj);
    }

    private void reportError(int code, String info) {
        // Logs the code and info under a fixed tag, then shows the same fixed toast text whatever
        // the code.
        Logger.d(Base64Decryptor.decodeString(new byte[]{}, 2),
        		new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 34)).
        		append(code).
        		append(StringDecoder.decryptString(new byte[]{}, 78)).
        		append(info).toString());
        ToastUtils.show(SdkContext.getContext(), StringDecoder.decryptString(new byte[]{}, 167), 1);
    }
}
