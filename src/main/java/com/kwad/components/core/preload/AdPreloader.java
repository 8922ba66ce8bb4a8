/*
 * Requests ads for preloading and delivers the outcome to a PreloadListener on the UI thread.
 * requestSingle and requestAggregation fix an ad style and count and call requestAds, which sets
 * them on a clone of the scene, notes the start time and passes an ImpInfo to sendRequest.
 * sendRequest runs an AdRequestTask whose network callback maps failures and empty results to
 * onError and non-empty results to onResult. On success the listener first receives the template
 * count, then the templates wrapped as PreloadItems tagged with the request type. After that, the
 * time until the first template is reported to AdEventReporter.
 */
package com.kwad.components.core.preload;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.events.AdEventReporter;
import com.kwad.components.core.task.AdRequestTask;
import com.kwad.components.core.request.AdRequestModel;
import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.NetworkCallback;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public final class AdPreloader {
    private static int adStyleDefault = 12;
    /**
     * Ads requested per call: one for a single request, four for an aggregation request.
     */
    private static int adNumSingle = 1, adNumAggregation = 4;

    /**
     * On success, onRequestResult and then onLoaded are posted to the UI thread as separate tasks
     * in that order; on failure only onError is posted.
     */
    public interface PreloadListener {
        void onLoaded(@Nullable List<PreloadItem> list);

        void onError(int code, String msg);

        void onRequestResult(int count);
    }

    /**
     * Wraps each template in list order, tagging every item with the same requestType; an empty
     * list gives an empty list.
     */
    private static List<PreloadItem> wrapTemplates(List<AdTemplate> list, int requestType) {
        ArrayList arrayList = new ArrayList();
        for (AdTemplate adTemplate : list) {
            arrayList.add(new PreloadItem(adTemplate, requestType));
        }
        return arrayList;
    }

    /**
     * Only the first template is reported, and nothing is reported when the list is empty or its
     * first entry is null. The duration runs from startTime to the moment this method runs, on the
     * monotonic elapsedRealtime clock.
     */
    private static void reportFirstTemplateCost(AdResultData adResultData, long startTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        if (adResultData.getAdTemplateList().size() > 0) {
            AdTemplate firstAdTemplate = adResultData.getAdTemplateList().get(0);
            if (firstAdTemplate != null) {
                AdEventReporter.getInstance().reportAdDuration(firstAdTemplate, elapsedRealtime);
            }
        }
    }

    private static void requestAds(int adStyle, int adNum, @NonNull SceneImpl sceneImpl, final int requestType, final PreloadListener listener) {
        // The style and count are set on the object returned by sceneImpl.clone(), not on the
        // caller's sceneImpl.
        SceneImpl sceneCopy = sceneImpl.clone();
        // Start time for the cost report, taken before the request is sent.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        sceneCopy.setAdStyle(adStyle);
        sceneCopy.setAdNum(adNum);
        sendRequest(new ImpInfo(sceneCopy), (List) null, false, true, new RequestListener() {
            @Override
            public final void onResult(@NonNull final AdResultData adResultData) {
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        try {
                            // A throwing onRequestResult is caught and logged here; onLoaded in
                            // the next task has no such guard.
                            listener.onRequestResult(adResultData.getAdTemplateList().size());
                        } catch (Throwable throwable) {
                            Logger2.printStackTraceOnly(throwable);
                        }
                    }
                });
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        // The report runs after onLoaded returns, so the measured time includes
                        // the listener's own handling; if onLoaded throws, nothing is reported.
                        listener.onLoaded(AdPreloader.convertTemplates(adResultData.getAdTemplateList(), requestType));
                        AdPreloader.reportRequestCost(adResultData, elapsedRealtime);
                    }
                });
            }

            @Override
            public final void onError(final int code, final String msg) {
                IoUtils.runOnUiThread(new Task() {
                    @Override
                    public final void doTask() {
                        // Logs the code and message through a format string, then forwards both
                        // unchanged.
                        Logger2.w(StringDecoder.decryptString(new byte[]{}, 28),
                                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 16)).append(String.format(Base64Decryptor.decodeString(new byte[]{}, 218), Integer.valueOf(code), msg)).toString());
                        listener.onError(code, msg);
                    }
                });
            }
        }, false);
    }

    public static void requestAggregation(@NonNull SceneImpl sceneImpl, PreloadListener listener) {
        // Aggregation requests use ad style 15 and adNumAggregation, tagged
        // AdRequestType.AGGREGATION.
        requestAds(15, adNumAggregation, sceneImpl, AdRequestType.AGGREGATION, listener);
    }

    /**
     * Single requests use ad style 17 and adNumSingle, tagged AdRequestType.SINGLE.
     */
    public static void requestSingle(@NonNull SceneImpl sceneImpl, PreloadListener listener) {
        requestAds(17, adNumSingle, sceneImpl, AdRequestType.SINGLE, listener);
    }

    /**
     * Calls requestListener directly from the NetworkCallback and does no thread switching itself;
     * requestAds does that by posting to the UI thread.
     */
    private static void sendRequest(final ImpInfo impInfo, List<String> list, final boolean useCache, final boolean preload, @NonNull final RequestListener requestListener, boolean retry) {
        new AdRequestTask(impInfo) {
            @NonNull
            @Override
            public final AdRequestModel buildRequestModel() {
                // createRequest delegates here, so each task sends a fresh AdRequestModel built
                // from impInfo with request mode 1.
                AdRequestModel adRequestModel = new AdRequestModel(impInfo, (List) null, false, null);
                adRequestModel.setRequestMode(true ? 1 : 0);
                return adRequestModel;
            }

            @NonNull
            @Override
            public final NetworkRequest createRequest() {
                return buildRequestModel();
            }
        }.request(new NetworkCallback() {
            private void handleError(int errorCode, String errorMsg) {
                requestListener.onError(errorCode, errorMsg);
            }

            private void handleResult(@NonNull AdResultData adResultData) {
                // An empty result becomes a failure with the EMPTY_RESULT code, using testErrorMsg
                // as the message when it is non-empty and the default EMPTY_RESULT message
                // otherwise. onResult therefore only ever sees data that is not empty.
                if (adResultData.isAdResultDataEmpty() && !false) {
                    String msg = TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.EMPTY_RESULT.msg : adResultData.testErrorMsg;
                    requestListener.onError(ErrorCode.EMPTY_RESULT.errorCode, msg);
                    return;
                }
                requestListener.onResult(adResultData);
            }

            @Override
            public final void onError(@NonNull NetworkRequest request, int errCode, String errStr) {
                handleError(errCode, errStr);
            }

            @Override
            public final void onSuccess(@NonNull NetworkRequest request, @NonNull BaseResultData baseResultData) {
                // The base result is cast to AdResultData before handleResult separates empty
                // results from real ones.
                handleResult((AdResultData) baseResultData);
            }
        });
    }

    /**
     * Public entry point that the UI-thread task in requestAds uses to reach the private reporter.
     */
    public static void reportRequestCost(AdResultData adResultData, long startTime) {
        reportFirstTemplateCost(adResultData, startTime);
    }

    /**
     * Raw-typed public wrapper that the UI-thread task uses to reach wrapTemplates.
     */
    public static List convertTemplates(List list, int requestType) {
        return wrapTemplates(list, requestType);
    }
}
