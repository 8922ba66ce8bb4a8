/*
 * Handles a click on an app-download ad: depending on the ad's state, it goes through a
 * landing-page handler, a clickable dialog sent to eventHandler, a background metadata load, or a
 * default action, and reports each step through AdEventReporter. Control enters at start and
 * handleClickDirectly, which builds one parameter map and passes it down through loadWithCallback,
 * runInBackground, dispatchWithFlag or sendPending; every route ends in runWithCallback. Inherited
 * fields tie these routes together: markPendingShow sets running, runWithCallback and
 * runInBackground clear it, resumed follows refreshView, onHide and releaseResources, and adStatus
 * picks the branch. The downloadListener stores download progress as states 1 to 7 and forwards
 * each event to trackingHelper, or reports it instead in multi-process mode.
 */
package com.bytedance.sdk.openadsdk.core.fc.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdActionLogger;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.download.DownloadUtils;
import com.bytedance.sdk.openadsdk.core.download.tracking.DownloadCallback;
import com.bytedance.sdk.openadsdk.core.download.listener.ActionListener;
import com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2;
import com.bytedance.sdk.openadsdk.core.download.listener.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.download.listener.StatusCallback;
import com.bytedance.sdk.openadsdk.core.download.action.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.fc.bridge.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.download.action.reporting.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.report.ReportDeduper;
import com.bytedance.sdk.openadsdk.core.report2.ReportEvent;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.api.RequestBuilder;
import com.bytedance.sdk.openadsdk.api.wrapper.ObjectWrapper;

import java.util.Map;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONObject;

/**
 * Adds download-specific click routing and download-state tracking on top of AdClickController,
 * whose fields (eventHandler, adInfo, adMaterial, running, resumed, state, adStatus) it reads and
 * writes directly.
 */
public class AppDownloadController extends AdClickController {

    public AppDownloadController(Context context, AdModel adModel, String adTag, boolean z) {
        super(context, adModel, adTag, z);
    }

    /**
     * Reports a callback status of false only when the SDK version is at least 5400, the handler
     * reports ready, and no show is pending. It is the counterpart of markPendingShow(true), which
     * reports true.
     */
    private void dispatchPendingEvents() {
        if (SdkConfig.sdkVersion < 5400) {
            return;
        }
        if (!isPlayableReady()) {
            return;
        }
        if (running) {
            return;
        }

        AdEventReporter.reportCallbackStatus(false, null, getAdStage());
    }

    /**
     * Sends request 17 to eventHandler carrying the action listener, the ad stage and every entry
     * of the caller's map. Without an eventHandler nothing is sent, so the listener is never
     * called back.
     */
    private void showClickableDialog(final ActionListener actionListener, final Map<String, Object> map) {
        if (eventHandler == null) {
            return;
        }
        final ParamBuilder with = new ParamBuilder<>().with(Base64Decryptor.decodeString(new byte[]{}, 255), null).with(StringDecoder.decryptString(new byte[]{}, 104), ObjectWrapper.wrap(actionListener)).with(Base64Decryptor.decodeString(new byte[]{}, 137), getAdStage()).withAll(map);
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick() {
                // For web ads or ads whose clicks are blocked, a tap reports a pair event and
                // sends request 17 again with one entry removed from the same builder. Otherwise
                // the tap is only logged as a click.
                if (isWebAd || adInfo.isClickBlocked()) {
                    AdEventReporter.reportIntPair(1, getAdStage());
                    // The builder is captured by reference, so this removal also changes the
                    // object that was attached to the first request.
                    with.remove(Base64Decryptor.decodeString(new byte[]{}, 182));
                    eventHandler.apply(RequestBuilder.create(17, Void.class).with(0, with).build());
                    return;
                }
                AdActionLogger.logClick(getContext(), adInfo.getAdSlotId(), adInfo, adTag);
            }
        };
        // The item listener is added after the builder exists but before the first send, so it
        // travels with request 17 and can later refer back to that builder.
        with.put(Base64Decryptor.decodeString(new byte[]{}, 165), ObjectWrapper.wrap(itemClickListener));
        eventHandler.apply(RequestBuilder.create().action(17).resultType(Void.class).with(0, with).build());
    }


    /**
     * Static forwarder to the private loadAndShow, used by the anonymous classes below.
     */
    public static void invokeLoad(AppDownloadController controller, AdMeta adMeta, Map map, boolean fromFeedCard) {

        controller.loadAndShow(adMeta, map, fromFeedCard);
    }

    /**
     * Click entry point. It returns early when there is no context or no ad material, and also
     * when shouldBlockClick() is false, so the click continues only when that call returns true.
     * Every map built here starts with the material id, the ad stage and the number 2.
     */
    private void handleClickDirectly(JSONObject jsonObject, final boolean fromFeedCard) {
        dispatchPendingEvents();
        if (getContext() == null || adMaterial == null) {
            return;
        }

        if (!shouldBlockClick()) {
            return;
        }
        AdEventReporter.reportJsonEvent(adTag, adTag, jsonObject, getAdStage());
        final ParamBuilder with = new ParamBuilder<>().with(Base64Decryptor.decodeString(new byte[]{}, 118), adMaterial.getId()).with(StringDecoder.decryptString(new byte[]{}, 84), getAdStage()).with(StringDecoder.decryptString(new byte[]{}, 235), 2);
        if (adInfo != null && !TextUtils.isEmpty(adInfo.getUniqueKey())) {
            // The unique key is parsed as a double and truncated to a long, so "12.7" is sent as
            // 12. A non-numeric key throws NumberFormatException, which is not caught in this
            // method.
            with.with(StringDecoder.decryptString(new byte[]{}, 207), Long.valueOf(Double.valueOf(adInfo.getUniqueKey()).longValue()));
        }
        // When the handler reports ready, the rest of the click is wrapped in an ActionListener
        // and first offered to the landing-page handler. Otherwise dispatchWithFlag picks a route
        // from adStatus.
        if (isPlayableReady()) {
            ActionListener actionListener = new ActionListener() {
                @Override
                public void onAction() {
                    if (with == null) {
                        return;
                    }
                    AdEventReporter.reportProgress(0, getAdStage());
                    // The landing bridge is replaced before tryLoad runs, so the next handler call
                    // uses the new strategy. If the handler declines, sendPending takes over.
                    getLandingPageHelper().setBridge(createLandingStrategy());
                    with.remove(Base64Decryptor.decodeString(new byte[]{}, 78));
                    if (tryLoad(AppDownloadController.this, null, null, with, fromFeedCard)) {
                        return;
                    }
                    invokeMap(AppDownloadController.this, with);
                }

                @Override
                public void onResult(boolean success) {
                }
            };
            // Event info is attached to the map before any route runs, so each later consumer of
            // this map sees it.
            AdEventReporter.putEventInfo(with, actionListener);
            if (loadWithCallback((AdMeta) null, actionListener, with, fromFeedCard)) {
                return;
            }
            // running is set here and then cleared by runInBackground as soon as the task is
            // scheduled, not when it finishes.
            markPendingShow(true);
            runInBackground(with, actionListener);
            return;
        }
        dispatchWithFlag(with, fromFeedCard);
    }

    @Override
    public void onAdStateChanged(boolean z) {
        AdEventReporter.reportAdInfo(adTag, adInfo, null, getAdStage());
        AdEventReporter.reportAdState(adInfo, getAdStage(), z);
        AdEventReporter.reportTaggedEvent(adTag, getAdStage());
    }

    @Override
    public synchronized void releaseResources() {
        if (adMaterial == null) {
            return;
        }
        if (eventHandler != null && SdkConfig.sdkVersion >= 6400 && !SdkConfig.isLiteMode()) {
            AdEventReporter.reportCallbackTrigger((StatusCallback) null, getAdStage());
        }
        // Here resumed is null-checked, but refreshView and onHide call resumed.set without a
        // check.
        if (resumed != null && resumed.get()) {
            resumed.set(false);
            if (eventHandler != null) {
                ParamBuilder with = new ParamBuilder<>().with(StringDecoder.decryptString(new byte[]{}, 87), getAdStage());
                eventHandler.apply(RequestBuilder.create().action(4).resultType(Void.class).with(0, with).build());
            }
        }
        handleClick();
    }

    @Override
    public boolean isPlayableReady() {
        Function<SparseArray<Object>, Object> function = eventHandler;
        return function != null && AdEventReporter.queryIntValue(function, getAdStage()) == 2;
    }

    @Override
    public synchronized void refreshView() {
        if (adMaterial == null) {
            return;
        }
        resumed.set(true);
        if (eventHandler != null) {
            ParamBuilder with = new ParamBuilder<>().with(StringDecoder.decryptString(new byte[]{}, 213), getAdStage()).with(Base64Decryptor.decodeString(new byte[]{}, 92), ObjectWrapper.wrap(downloadListener));
            eventHandler.apply(RequestBuilder.create().action(5).resultType(Void.class).with(0, with).build());
        }
    }

    @Override
    public void onHide() {
        if (adMaterial == null) {
            return;
        }
        resumed.set(false);
        Function<SparseArray<Object>, Object> function = eventHandler;
        if (function != null) {
            function.apply(RequestBuilder.create(8, Void.class).with(0, new ParamBuilder().with(StringDecoder.decryptString(new byte[]{}, 188), true).with(StringDecoder.decryptString(new byte[]{}, 168), getAdStage())).build());
        }
        refreshView();
    }


    /**
     * Static forwarder to runWithCallback.
     */
    public static void invokeCallback(AppDownloadController controller, ActionListener actionListener, Map map) {
        controller.runWithCallback(actionListener, map);
    }

    /**
     * Static forwarder to runInBackground; note that the map comes before the listener here.
     */
    public static void invokeMapCallback(AppDownloadController controller, Map map, ActionListener actionListener) {
        controller.runInBackground(map, actionListener);
    }

    @Override
    public void markPendingShow(boolean z) {
        if (SdkConfig.sdkVersion < 5400) {
            return;
        }
        if (!z) {
            return;
        }


        running = true;
        if (!isPlayableReady()) {
            return;
        }
        try {
            AdEventReporter.reportCallbackStatus(true, AdEventReporter.buildEventListener(adInfo, interactive), getAdStage());
        } catch (Throwable e) {
            Logger2.error(StringDecoder.decryptString(new byte[]{}, 214), Base64Decryptor.decodeString(new byte[]{}, 138), e);
        }
    }

    /**
     * Static forwarder to sendPending.
     */
    public static void invokeMap(AppDownloadController controller, Map map) {
         controller.sendPending(map);
    }

    /**
     * Static forwarder to loadWithCallback; it returns true when the landing-page path took the
     * click.
     */
    public static boolean tryLoad(AppDownloadController controller, AdMeta adMeta, ActionListener actionListener, Map map, boolean fromFeedCard) {
        return controller.loadWithCallback(adMeta, actionListener, map, fromFeedCard);
    }


    @Override
    public void start(JSONObject jsonObject, boolean fromFeedCard) {
        handleClickDirectly(jsonObject, fromFeedCard);
    }

    /**
     * Defers runWithCallback until DownloadUtils reports that the download for adInfo is ready.
     * running is cleared right after scheduling.
     */
    private void runInBackground(final Map<String, Object> map, final ActionListener callback) {
        DownloadUtils.runOnDownloadReady(new Runnable() {
            @Override
            public void run() {
                invokeCallback(AppDownloadController.this, callback, map);
            }
        }, adInfo);
        running = false;
    }

    /**
     * adStatus 1 drops the map. adStatus 2 runs the default action on a TaskExecutor thread. Any
     * other value runs it at once on the caller's thread.
     */
    private void sendPending(final Map<String, Object> map) {
        int i = adStatus;
        if (i == 1) {
            return;
        }
        if (i == 2) {
            TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 21)) {
                @Override
                public void run() {
                    invokeCallback(AppDownloadController.this, null, map);
                }
            });
            return;
        }
        runWithCallback((ActionListener) null, map);
    }

    /**
     * With no listener it performs the default action on the map; with a listener it goes through
     * showClickableDialog. Any Throwable is swallowed, and running is then left as it was, because
     * the reset comes after the call that threw.
     */
    private void runWithCallback(ActionListener actionListener, Map<String, Object> map) {
        try {
            if (actionListener == null) {
                performDefaultAction(map);
                running = false;
                return;
            }
            showClickableDialog(actionListener, map);
            running = false;
        } catch (Throwable e) {
        }
    }

    private void dispatchWithFlag(final Map<String, Object> map, final boolean fromFeedCard) {
        // adStatus 1 only shows a toast. Any value other than 1 or 2 goes straight to loadAndShow
        // without metadata.
        int i = adStatus;
        if (i != 1) {
            if (i != 2) {
                loadAndShow((AdMeta) null, map, fromFeedCard);
                return;
            }

            // Loads the ad meta off the main thread before continuing with the click
            TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 10)) {
                @Override
                public void run() {
                    AdLoader<ReportEvent> adLoader = SdkContext.getAdLoader();
                    AdClickController controller = AppDownloadController.this;
                    // adMaterial is non-null at this point because handleClickDirectly returned
                    // earlier when it was null. A null or invalid result leads to the same toast
                    // as adStatus 1.
                    AdMeta adMeta = adLoader.load(controller.adInfo, controller.adMaterial.getId());
                    if (adMeta != null && adMeta.isValid()) {
                        invokeLoad(AppDownloadController.this, adMeta, map, fromFeedCard);
                        return;
                    }
                    AdHelper.showToast(SdkContext.getContext());
                }
            });
            return;
        }

        AdHelper.showToast(SdkContext.getContext());
    }

    /**
     * Goes through the clickable dialog with a listener whose onAction does nothing. When the
     * result arrives, a success is offered to the landing-page handler with this metadata. A
     * failure, or a success the handler declines, falls back to the default action with no
     * listener.
     */
    private void loadAndShow(final AdMeta adMeta, final Map<String, Object> map, final boolean fromFeedCard) {
        runWithCallback(new ActionListener() {
            @Override
            public void onAction() {
            }

            @Override
            public void onResult(boolean success) {
                // Short-circuit: when success is false, tryLoad is never called.
                if (!success || !tryLoad(AppDownloadController.this, adMeta, null, map, fromFeedCard)) {
                    invokeCallback(AppDownloadController.this, null, map);
                }
            }
        }, map);
    }

    /**
     * Returns false only when the landing helper will not show, so the caller then picks another
     * route. It returns true both when interceptOpen handles the open and when tryHandle is
     * started, whatever that load later does. On load, a ready handler marks a pending show and
     * defers through runInBackground; otherwise runWithCallback runs directly.
     */
    private boolean loadWithCallback(final AdMeta adMeta, final ActionListener actionListener, final Map<String, Object> map, boolean fromFeedCard) {
        AdActionHandler landingPageHelper = getLandingPageHelper();
        if (!landingPageHelper.showHandler(fromFeedCard)) {

            return false;
        }
        if (interceptOpen(getContext(), adInfo, adTag)) {

            return true;
        }
        LoadCallback loadCallback = new LoadCallback() {
            @Override
            public void onLoaded() {
                if (AppDownloadController.this.isPlayableReady()) {
                    AppDownloadController.this.markPendingShow(true);
                    AppDownloadController.invokeMapCallback(AppDownloadController.this, map, actionListener);
                    return;
                }
                AppDownloadController.invokeCallback(AppDownloadController.this, actionListener, map);
            }
        };
        landingPageHelper.tryHandle(adMeta, adTag, adMaterial.getId(), loadCallback);
        return true;
    }

    // Tracks the download state; in multi-process mode the events are forwarded instead of handled here
    private final DownloadListener2 downloadListener = new DownloadListener2() {
        @Override
        public void onDownloadActive(long totalBytes, long currentBytes, String fileName) {
            state.set(3);
            clickFinished.set(false);
            // In multi-process mode the event is only reported, and trackingHelper is not called.
            if (MultiProcessUtils.isMultiProcess()) {
                reportEvent(Base64Decryptor.decodeString(new byte[]{}, 62), totalBytes, currentBytes, fileName, adMaterial.getName());
                return;
            }
            DownloadCallback callback = AppDownloadController.this.trackingHelper;
            if (callback != null) {
                callback.onDownloadActive(totalBytes, currentBytes, fileName, adMaterial.getName());
            }
            DownloadCallback activeCallback = AppDownloadController.this.trackingHelper;
            // On every active event while tracking is not yet completed, the deduper entry for the
            // ad's report key is reported and removed.
            if (activeCallback != null && !activeCallback.isCompleted() && adInfo != null) {
                ReportDeduper.reportAndRemove(adInfo.getReportKey());
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currentBytes, String fileName) {
            state.set(5);
            if (MultiProcessUtils.isMultiProcess()) {
                reportEvent(StringDecoder.decryptString(new byte[]{}, 115), totalBytes, currentBytes, fileName, adMaterial.getName());
                return;
            }
            DownloadCallback callback = AppDownloadController.this.trackingHelper;
            if (callback != null) {
                callback.onDownloadFailed(totalBytes, currentBytes, fileName, adMaterial.getName());
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, long currentBytes, String fileName) {
            state.set(6);
            if (MultiProcessUtils.isMultiProcess()) {
                reportEvent(Base64Decryptor.decodeString(new byte[]{}, 207), totalBytes, currentBytes, fileName, adMaterial.getName());
                return;
            }
            DownloadCallback callback = AppDownloadController.this.trackingHelper;
            if (callback != null) {
                // Unlike the other forwards, the finished event passes no current byte count to
                // the tracking callback.
                callback.onDownloadFinished(totalBytes, fileName, adMaterial.getName());
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currentBytes, String fileName) {
            state.set(4);
            clickFinished.set(false);
            if (MultiProcessUtils.isMultiProcess()) {
                reportEvent(Base64Decryptor.decodeString(new byte[]{}, 229), totalBytes, currentBytes, fileName, adMaterial.getName());
                return;
            }
            DownloadCallback callback = AppDownloadController.this.trackingHelper;
            if (callback != null) {
                callback.onDownloadPaused(totalBytes, currentBytes, fileName, adMaterial.getName());
            }
        }

        @Override
        public void onDownloadStart() {
            state.set(2);
            if (MultiProcessUtils.isMultiProcess()) {
                reportEvent(StringDecoder.decryptString(new byte[]{}, 225), 0, 0, null, null);
                return;
            }
            DownloadCallback callback = AppDownloadController.this.trackingHelper;
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        public void onInstalled(long totalBytes, long currentBytes, String fileName) {
            state.set(7);
            clickFinished.set(true);
            // A null or empty file name is normalized to "" before it is reported or forwarded.
            if (TextUtils.isEmpty(fileName)) {
                fileName = "";
            }
            if (MultiProcessUtils.isMultiProcess()) {
                reportEvent(Base64Decryptor.decodeString(new byte[]{}, 37), totalBytes, currentBytes, fileName, adMaterial.getName());
                return;
            }
            DownloadCallback callback = AppDownloadController.this.trackingHelper;
            if (callback != null) {
                callback.onInstalled(fileName, adMaterial.getName());
            }
        }

        @Override
        public void onPrepare() {
            state.set(1);
            if (MultiProcessUtils.isMultiProcess()) {
                reportEvent(StringDecoder.decryptString(new byte[]{}, 97), 0, 0, null, null);
                return;
            }
            DownloadCallback callback = AppDownloadController.this.trackingHelper;
            if (callback != null) {
                // Prepare forwards the same onStart call as onDownloadStart, so the tracking
                // callback cannot tell the two apart; only state (1 versus 2) differs.
                callback.onStart();
            }
        }
    };
}
