/*
 * Sends an ad's image-template data as a JSON request through SdkContext and turns the reply into
 * reports and listener calls. startWithCallback shows the template's text as a toast and starts
 * the request. 500 ms later, on the main handler, it calls the ReadyCallback whether or not a
 * reply has come. A failed or empty reply reports failure and triggers one retry guarded by
 * requestPending, while a parsed reply goes through handleJson, which reports an outcome code and
 * calls onCompleted or onUrlResult. The event tag and listener are read when a reply arrives, not
 * when the request starts.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdData;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class WebLinkHandler {

    private final AdModel adModel;
    private final Context context;

    /**
     * Tag attached to every report this handler makes.
     */
    private String eventTag;
    private ResultListener listener;
    /**
     * Starts true and is cleared by the first retry, so across both failure paths each instance
     * retries at most once.
     */
    private final AtomicBoolean requestPending = new AtomicBoolean(true);

    public WebLinkHandler(AdModel adModel, Context context) {
        this.adModel = adModel;
        this.context = context;
    }

    public WebLinkHandler setEventTag(String tag) {
        this.eventTag = tag;
        return this;
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns 1, and the ready callback fires after 500 ms no matter how the request ends.
     */
    public int startWithCallback(final ReadyCallback callback) {
        AdData adData = adModel != null ? adModel.getAdImageTemplate() : null;

        showToast(adData);
        fetchDeepLink(adData);

        AdSettings
                .getMainHandler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onReady();
                        }
                    }
                }, 500);
        return 1;
    }

    // Repeats the request at most once; used as a single retry after a failed request.
    private void requestOnce(AdData adData) {
        if (!requestPending.getAndSet(false)) {
            return;
        }
        fetchDeepLink(adData);
    }

    /**
     * With null data, nothing is sent and no failure is reported, so the listener hears nothing.
     */
    private void fetchDeepLink(final AdData adData) {
        if (adData == null) {
            return;
        }
        try {
            JSONObject jsonObject = adData.toJson();

            AdLoader.NetworkCallback<AdRequestInfo> callback = new AdLoader.NetworkCallback<AdRequestInfo>() {
                @Override
                public void onSuccess(AdRequestInfo response) {
                    // Trace: a first failure reports code 4 and retries. If the retry also fails,
                    // code 4 is reported again and requestOnce stops, so the listener can receive
                    // onUrlResult with false twice.
                    if (response == null
                            || !response.isSuccessful()
                            || TextUtils.isEmpty(response.getBody())) {
                        notifyOpenFailed(WebLinkHandler.this);
                        requestOnceFrom(WebLinkHandler.this, adData);
                        return;
                    }
                    // A body that does not parse as JSON ends here with no report and no retry;
                    // exceptions inside handleJson are caught there instead.
                    try {
                        JSONObject json = new JSONObject(response.getBody());
                        handleResponseFrom(WebLinkHandler.this, json);
                    } catch (Throwable ignored) {
                    }
                }

                @Override
                public void onError(int resultCode, String errorMessage) {
                    notifyOpenFailed(WebLinkHandler.this);
                    requestOnceFrom(WebLinkHandler.this, adData);
                }
            };
            SdkContext.getInstance().sendRequest(jsonObject, callback);
        } catch (Throwable th) {
            Logger2.logError(th);
        }
    }

    /**
     * A static check that sends nothing: true only when the model has template data whose canShow
     * accepts needToast.
     */
    public static boolean checkReady(AdModel model, boolean needToast) {
        AdData adData = model != null ? model.getAdImageTemplate() : null;
        return adData != null && adData.canShow(needToast);
    }

    /**
     * A reply without the expected key is ignored entirely, and an exception while handling one is
     * reported as failure code 4.
     */
    private void handleJson(JSONObject obj) {
        try {
            if (obj.has(Base64Decryptor.decodeString(new byte[]{}, 23))) {
                handleJsonResponse(obj);
            }
        } catch (Throwable th) {
            reportFailure();
        }
    }

    private void handleJsonResponse(JSONObject obj) {
        boolean success = obj.optBoolean(StringDecoder.decryptString(new byte[]{}, 0));
        String targetUrl = obj.optString(StringDecoder.decryptString(new byte[]{}, 211));

        // Codes: 1 and 2 for success with one of two known targets, 3 for any unsuccessful reply,
        // and no report for a success with any other target.
        if (success && Base64Decryptor.decodeString(new byte[]{}, 94).equals(targetUrl)) {
            AdReporter.reportIntValue(adModel, eventTag, 1);
        } else if (success && Base64Decryptor.decodeString(new byte[]{}, 126).equals(targetUrl)) {
            AdReporter.reportIntValue(adModel, eventTag, 2);
        } else if (!success) {
            AdReporter.reportIntValue(adModel, eventTag, 3);
        }
        // onCompleted replaces onUrlResult only for a success with a third known target; every
        // other reply, failures included, goes to onUrlResult with its success flag.
        if (listener != null) {
            if (success && StringDecoder.decryptString(new byte[]{}, 150).equals(targetUrl)) {
                listener.onCompleted();
            } else {
                listener.onUrlResult(targetUrl, success);
            }
        }
    }

    /**
     * Shared failure path for network errors, bad responses and exceptions while handling a reply.
     */
    private void reportFailure() {
        AdReporter.reportIntValue(adModel, eventTag, 4);
        if (listener != null) {
            listener.onUrlResult(StringDecoder.decryptString(new byte[]{}, 77), false);
        }
    }

    /**
     * Only the template's ext text is shown, as a short centred toast on the application context;
     * empty text shows nothing.
     */
    private void showToast(AdData adData) {
        if (adData == null || TextUtils.isEmpty(adData.getExt())) {
            return;
        }
        final String text = adData.getExt();

        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastHelper
                            .showMessage(getContext(WebLinkHandler.this).getApplicationContext(), text, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
                } catch (Throwable th) {
                    Logger2.logError(th);
                }
            }
        });
    }

    /**
     * Static bridges that let the anonymous network callback reach this handler's private members.
     */
    public static void notifyOpenFailed(WebLinkHandler jump) {
        jump.reportFailure();
    }

    public static Context getContext(WebLinkHandler jump) {
        return jump.context;
    }

    public static void requestOnceFrom(WebLinkHandler jump, AdData adData) {
        jump.requestOnce(adData);
    }

    public static void handleResponseFrom(WebLinkHandler jump, JSONObject obj) {
        jump.handleJson(obj);
    }

    public static interface ResultListener {

        void onUrlResult(String url, boolean isShowLandingPage);

        void onCompleted();
    }

    public static interface ReadyCallback {

        void onReady();
    }
}
