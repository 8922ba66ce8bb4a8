/*
 * Coordinates the download controllers behind a reward video activity and relays their events to
 * listener and callback interfaces. A single main controller is created from the ad model during
 * init when its click type is 4. Further controllers are created one per URL, in a map, when the
 * WebView's download listener fires. init must run first because the controller setup and later
 * tracker reporting read the model, tag and tracker it stores. onPageStart resumes every
 * controller and reports the tracker URL on a background task, and release destroys them all. Play
 * events from the main controller pass through per-event timestamps that mark whether enough time
 * has passed since the last accepted event of that kind.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.control;

import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.download.ControllerFactory;
import com.bytedance.sdk.openadsdk.core.fc.action.AdClickController;
import com.bytedance.sdk.openadsdk.core.fc.action.AdHelper;
import com.bytedance.sdk.openadsdk.core.fc.action.BaseHandler;
import com.bytedance.sdk.openadsdk.core.download.web.bridge.BridgeCallback;
import com.bytedance.sdk.openadsdk.core.download.base.DownloadController;
import com.bytedance.sdk.openadsdk.core.download.base.DownloadListener2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlClientProvider;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.Map;

import app.collections.MapFactory;
import runtime.text.codec.core.impl.ByteStringDecoder;

import org.json.JSONObject;

public class RewardVideoController {

    /**
     * Main controller; null until init or ensureDownloadController creates it for a click-type-4
     * model, and most methods below skip their work while it is null.
     */
    public DownloadController downloadController;
    private TTBaseVideoActivity activity;
    private AdModel adModel;
    private String adTag;
    private String trackerUrl;
    /**
     * Copied onto every controller that addDownloadController creates or rebinds, through its
     * landing-page helper or handler helper.
     */
    private boolean clickEnabled  = true;
    /**
     * View held until a matching bridge event arrives in setClickCallback, which passes it to
     * onClick and then clears it.
     */
    public View pendingView = null;
    /**
     * Makes init take effect once; later calls are ignored even if they pass a different model or
     * tag.
     */
    private boolean initialized = false;
    private final DownloadHandler downloadHandler;
    /**
     * Extra controllers keyed by download URL, filled by addDownloadController and resumed or
     * destroyed together with the main controller.
     */
    public final Map<String, DownloadController> controllerMap;
    /**
     * Last accepted time, in milliseconds, for each play event kind, compared against
     * NativeExpressView.MIN_EVENT_INTERVAL; each starts at 0, so the first event of a kind is
     * measured against the epoch start.
     */
    private long lastPlayTime=0,lastPauseTime=0,lastCompleteTime=0,lastProgressTime=0,lastEventTimeN=0,lastErrorTime=0;

    public RewardVideoController(TTBaseVideoActivity activity) {
        this.controllerMap = MapFactory.newMap();
        this.downloadHandler = new DownloadHandler();
        this.activity = activity;
    }

    /**
     * Each static accessor takes the controller explicitly, and each setter returns the value it
     * stored; the anonymous listener in setPlayStateListener reads and writes the timestamps
     * through them.
     */
    public static long setLastPauseTime(RewardVideoController rewardVideoController, long j) {
        rewardVideoController.lastPauseTime = j;
        return j;
    }

    /**
     * Replaces any existing main controller without checking; only init calls it, and the
     * initialized flag limits that to one call.
     */
    private void createDownloadController() {
        if (adModel != null && adModel.getClickType() == 4) {
            downloadController = ControllerFactory.createForAd(activity, adModel, adTag, false);
        }
    }

    public static long setLastErrorTime(RewardVideoController rewardVideoController, long j) {
        rewardVideoController.lastErrorTime = j;
        return j;
    }

    public static long getLastEventTimeN(RewardVideoController rewardVideoController) {
        return rewardVideoController.lastEventTimeN;
    }

    public static TTBaseVideoActivity getActivity(RewardVideoController rewardVideoController) {
        return rewardVideoController.activity;
    }

    public static long getLastPauseTime(RewardVideoController rewardVideoController) {
        return rewardVideoController.lastPauseTime;
    }

    public static long setLastCompleteTime(RewardVideoController rewardVideoController, long j) {
        rewardVideoController.lastCompleteTime = j;
        return j;
    }

    public static long setLastProgressTime(RewardVideoController rewardVideoController, long j) {
        rewardVideoController.lastProgressTime = j;
        return j;
    }

    public static long getLastCompleteTime(RewardVideoController rewardVideoController) {
        return rewardVideoController.lastCompleteTime;
    }

    public static long setLastEventTimeN(RewardVideoController rewardVideoController, long j) {
        rewardVideoController.lastEventTimeN = j;
        return j;
    }

    public static long getLastProgressTime(RewardVideoController rewardVideoController) {
        return rewardVideoController.lastProgressTime;
    }

    public static AdModel getAdModel(RewardVideoController rewardVideoController) {
        return rewardVideoController.adModel;
    }

    public static long getLastPlayTime(RewardVideoController rewardVideoController) {
        return rewardVideoController.lastPlayTime;
    }

    public static long setLastPlayTime(RewardVideoController rewardVideoController, long j) {
        rewardVideoController.lastPlayTime = j;
        return j;
    }

    public static long getLastErrorTime(RewardVideoController rewardVideoController) {
        return rewardVideoController.lastErrorTime;
    }

    public DownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

    /**
     * Walks the map and reads each non-null entry, leaving the map and its controllers as they
     * are.
     */
    public void resetControllers() {
        for (Map.Entry<String, DownloadController> pair : controllerMap.entrySet()) {
            if (pair.getValue() != null) {
                pair.getValue();
            }
        }
    }

    public boolean hasDownloadController() {
        return downloadController != null;
    }

    /**
     * Only the main controller is unbound from the activity before being destroyed; map
     * controllers are destroyed, but their entries stay in the map.
     */
    public void release() {
        if (downloadController != null) {
            downloadController.unbindActivity(activity);
            downloadController.destroy();
        }

        for (Map.Entry<String, DownloadController> pair : controllerMap.entrySet()) {
            if (pair.getValue() != null) {
                pair.getValue().destroy();
            }
        }
    }

    public DownloadController getDownloadController() {
        return downloadController;
    }

    /**
     * The download controller is built before the tracker is stored, so createDownloadController
     * sees the new model and tag but not the tracker.
     */
    public void init(AdModel adModel, String adTag, String tracker) {
        if (!initialized) {
            initialized = true;
            this.adModel = adModel;
            this.adTag = adTag;
            createDownloadController();
            this.trackerUrl = tracker;
        }
    }

    /**
     * Resumes the main controller first, then each non-null map entry, then schedules the tracker
     * report, which sends trackerUrl as it stands, null if init never ran.
     */
    public void onPageStart() {
        if (downloadController != null) {
            downloadController.resume();
        }

        for (Map.Entry<String, DownloadController> pair : controllerMap.entrySet()) {
            if (pair.getValue() != null) {
                pair.getValue().resume();
            }
        }

        // Catches anything thrown while scheduling the task; failures inside the task are caught
        // and logged separately in reportTrackerUrl.
        try {
            reportTrackerUrl(trackerUrl);
        } catch (Throwable e) {
            Logger2.error(ByteStringDecoder.decode(new byte[]{}, 27), StringDecoder.decryptString(new byte[]{}, 25), e);
        }

    }

    /**
     * Unlike createDownloadController, it keeps a controller that already exists and creates one
     * only when it is missing and the model's click type is 4.
     */
    public void ensureDownloadController() {
        if (downloadController == null && adModel != null && adModel.getClickType() == 4) {
            downloadController = ControllerFactory.createForAd(activity, adModel, adTag, false);
        }
    }

    /**
     * Runs the send on TaskExecutor so the binder call stays off the calling thread; the zero
     * times and empty strings are passed to sendTrackEvent unchanged.
     */
    private void reportTrackerUrl(final String trackerUrl) {
        TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 17)) {
            @Override
            public void run() {
                try {
                    getAdSdkManager(3).sendTrackEvent(trackerUrl, ByteStringDecoder.decode(new byte[]{}, 144), 0L, 0L, "", "");
                } catch (Throwable e) {
                    Logger2.error(StringDecoder.decryptString(new byte[]{}, 62), ByteStringDecoder.decode(new byte[]{}, 178), e);
                }

            }
        }, 5);
    }

    /**
     * Fetches the binder registered under workId from the process-wide AidlClientProvider and
     * wraps it with asInterface; the tracker report asks for work id 3.
     */
    public AdSdkManager2 getAdSdkManager(int workId) {
        AidlClientProvider provider = AidlClientProvider.getInstance(SdkContext.getContext());
        AdSdkManager2 manager = AdSdkManager2.AdSdkManagerFactory.asInterface(
                provider.getBinder(workId));


        return manager;
    }

    // Each event reports true only when its previous occurrence was longer ago than the minimum interval.
    public void setPlayStateListener(final PlayStateListener listener) {
        // With no main controller the listener is never registered, so no play events reach it.
        if (downloadController != null) {
            downloadController.setDownloadListener(new DownloadListener2() {
                @Override
                public void onError(String eventTag, String eventType) {
                    boolean canDo = false;
                    if (System.currentTimeMillis() - getLastErrorTime(RewardVideoController.this) > NativeExpressView.MIN_EVENT_INTERVAL) {
                        canDo = true;
                        setLastErrorTime(RewardVideoController.this, System.currentTimeMillis());
                    }
                    if (listener != null) {
                        listener.onError(canDo, eventTag, eventType);
                    }

                }

                @Override
                public void onReport(long percent, String progress, String downloadUrl) {
                    boolean canDo = false;
                    // Report events keep their own timestamp, lastEventTimeN, apart from the
                    // progress timestamp, so a report and a progress event can both be accepted at
                    // the same moment.
                    if (System.currentTimeMillis() - getLastEventTimeN(RewardVideoController.this) > NativeExpressView.MIN_EVENT_INTERVAL) {
                        canDo = true;
                        setLastEventTimeN(RewardVideoController.this, System.currentTimeMillis());
                    }
                    if (listener != null) {
                        listener.onReport(canDo, percent, progress, downloadUrl);
                    }

                }

                @Override
                public void onProgress(long percent, long currentPlayPosition, String progress, String downloadUrl) {
                    boolean canDo = false;
                    if (System.currentTimeMillis() - getLastProgressTime(RewardVideoController.this) > NativeExpressView.MIN_EVENT_INTERVAL) {
                        canDo = true;
                        setLastProgressTime(RewardVideoController.this, System.currentTimeMillis());
                    }
                    if (listener != null) {
                        listener.onProgress(canDo, percent, currentPlayPosition, progress, downloadUrl);
                    }

                }

                @Override
                public void onPause(long percent, long currentPlayPosition, String progress, String downloadUrl) {
                    boolean canDo = false;
                    if (System.currentTimeMillis() - getLastPauseTime(RewardVideoController.this) > NativeExpressView.MIN_EVENT_INTERVAL) {
                        canDo = true;
                        setLastPauseTime(RewardVideoController.this, System.currentTimeMillis());
                    }
                    if (listener != null) {
                        listener.onPause(canDo, percent, currentPlayPosition, progress, downloadUrl);
                    }

                }

                // Parameters reach the listener in the order received, position before percent,
                // unlike onProgress and onPause.
                @Override
                public void onComplete(long currentPlayPosition, long percent, String progress, String downloadUrl) {
                    boolean canDo = false;
                    if (System.currentTimeMillis() - getLastCompleteTime(RewardVideoController.this) > NativeExpressView.MIN_EVENT_INTERVAL) {
                        canDo = true;
                        setLastCompleteTime(RewardVideoController.this, System.currentTimeMillis());
                    }
                    if (listener != null) {
                        listener.onComplete(canDo, currentPlayPosition, percent, progress, downloadUrl);
                    }

                }

                @Override
                public void onStart() {
                    boolean canDo = false;
                    // Start events are throttled against lastPlayTime, which only this callback
                    // updates.
                    if (System.currentTimeMillis() - getLastPlayTime(RewardVideoController.this) > NativeExpressView.MIN_EVENT_INTERVAL) {
                        canDo = true;
                        setLastPlayTime(RewardVideoController.this, System.currentTimeMillis());
                    }
                    if (listener != null) {
                        listener.onStart(canDo);
                    }

                }
            });
        }

    }

    /**
     * A URL that is already a key but maps to null is left alone: nothing is created or bound.
     * Otherwise an existing controller gets the same ad-type and enabled-state setup as a new one
     * and is bound again to the current model.
     */
    public void addDownloadController(String url, boolean setAdType) {
        if (controllerMap.containsKey(url)) {
            DownloadController existingController = controllerMap.get(url);
            if (existingController != null) {
                if (setAdType) {
                    existingController.setAdType(AdHelper.getAdType(adModel));
                }

                if (existingController instanceof AdClickController) {
                    ((AdClickController)existingController).getLandingPageHelper().setEnabled(clickEnabled);
                } else if (existingController instanceof BaseHandler) {
                    ((BaseHandler)existingController).getHelper().setEnabled(clickEnabled);
                }

                existingController.bind(adModel, false);
            }
        } else {
            // A new controller is stored in the map before bind runs, so later calls for the same
            // URL reuse it instead of creating another.
            DownloadController newController = ControllerFactory.createForUrl(activity, url, adModel, adTag);
            if (setAdType) {
                newController.setAdType(AdHelper.getAdType(adModel));
            }

            if (newController instanceof AdClickController) {
                ((AdClickController)newController).getLandingPageHelper().setEnabled(clickEnabled);
            } else if (newController instanceof BaseHandler) {
                ((BaseHandler)newController).getHelper().setEnabled(clickEnabled);
            }

            controllerMap.put(url, newController);
            newController.bind(adModel, false);
        }

    }

    /**
     * Registers on the main controller under bridge id 1 and expects that controller to exist
     * already, for example after init with click type 4 or after ensureDownloadController.
     */
    public void setClickCallback(final ClickCallback callback) {
        downloadController.setBridgeCallback(1, new BridgeCallback() {
            @Override
            public boolean onBridgeEvent(int code, String clickType, String type, String content, Object event) {
                // Every path returns true, so the bridge event is consumed whatever its code or
                // content; only code 1 with non-empty clickType, type and content does anything.
                switch(code) {
                    case 1:
                        if (!TextUtils.isEmpty(clickType) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(content)) {
                            // This test fails, and the pending view is delivered, only when type
                            // equals one of the first two constants and content equals the third;
                            // any other combination goes on to the reporting check.
                            if (!type.equals(ByteStringDecoder.decode(new byte[]{}, 100)) && !type.equals(StringDecoder.decryptString(new byte[]{}, 114)) || !content.equals(StringDecoder.decryptString(new byte[]{}, 50))) {
                                if (type.equals(StringDecoder.decryptString(new byte[]{}, 202)) || type.equals(StringDecoder.decryptString(new byte[]{}, 78))) {
                                    int contentIndex = -1;
                                    // Matches content by hash first and confirms with equals,
                                    // since different strings can share a hash; contentIndex stays
                                    // -1 when neither constant matches, and nothing is reported.
                                    int hashCode = content.hashCode();
                                    if (hashCode != -1297985154) {
                                        if (hashCode == 1682049151 && content.equals(StringDecoder.decryptString(new byte[]{}, 234))) {
                                            contentIndex = 0;
                                        }
                                    } else if (content.equals(StringDecoder.decryptString(new byte[]{}, 101))) {
                                        contentIndex = 1;
                                    }
                                    if (contentIndex == 0) {
                                        // Reports for the current ad model with a label chosen by
                                        // the matched content, passing no extra data map.
                                        AdReporter.reportMapAlt(getAdModel(RewardVideoController.this), type, StringDecoder.decryptString(new byte[]{}, 239), (Map) null);
                                        return true;
                                    }
                                    if (contentIndex == 1) {
                                        AdReporter.reportMapAlt(getAdModel(RewardVideoController.this), type, StringDecoder.decryptString(new byte[]{}, 246), (Map) null);
                                        return true;
                                    }
                                    return true;
                                } else {
                                    return true;
                                }
                            } else {
                                // Passes the stored view, which may be null if none was set, with
                                // a fresh empty ClickInfo; clearing it afterwards keeps a repeated
                                // event from delivering the same view twice.
                                callback.onClick(pendingView, new ClickInfo());
                                pendingView = null;
                                return true;
                            }
                        } else {
                            return true;
                        }
                    default:
                        return true;
                }
            }
        });
    }

    // With a download controller present, only the known view ids are handled; other views are ignored.
    public void handleClick(View view, final ClickCallback callback, ClickInfo clickInfo) {
        // Without a main controller, or with no view, every click goes straight to onClick with
        // the caller's ClickInfo, which may therefore see a null view.
        if (downloadController == null || view == null) {
            callback.onClick(view, clickInfo);
            return;
        }

        // Each known id maps to one action string and is dispatched through onAction with no JSON
        // data; the caller's ClickInfo is not used on these paths.
        if (view.getId() == 2114387615) {
            callback.onAction(ByteStringDecoder.decode(new byte[]{}, 210), (JSONObject) null);
            return;
        }

        if (view.getId() == 2114387636) {
            callback.onAction(StringDecoder.decryptString(new byte[]{}, 104), (JSONObject) null);
            return;
        }

        if (view.getId() == 2114387881) {
            callback.onAction(StringDecoder.decryptString(new byte[]{}, 8), (JSONObject) null);
            return;
        }

        if (view.getId() == 2114387799) {
            callback.onAction(StringDecoder.decryptString(new byte[]{}, 12), (JSONObject) null);
            return;
        }
    }

    /**
     * With no main controller the callback is dropped, so calling this before the controller
     * exists has no effect.
     */
    public void setStateCallback(MultiProcessState.StateCallback callback) {
        if (downloadController != null) {
            downloadController.setStateCallback(callback);
        }

    }

    /**
     * onClick receives plain clicks and the pending view released by a bridge event; onAction
     * receives the named actions mapped from view ids.
     */
    public interface ClickCallback {
        void onClick(View view, ClickInfo clickInfo);

        void onAction(String action, JSONObject data);
    }

    /**
     * Each canDo flag carries the throttle result for that event kind, so implementations can
     * choose to act only on accepted events.
     */
    public interface PlayStateListener {
        void onStart(boolean canDo);

        void onReport(boolean canDo, long percent, String progress, String downloadUrl);

        void onProgress(boolean canDo, long percent, long currentPlayPosition, String progress, String downloadUrl);

        void onPause(boolean canDo, long percent, long currentPlayPosition, String progress, String downloadUrl);

        void onError(boolean canDo, String eventTag, String eventType);

        void onComplete(boolean canDo, long currentPlayPosition, long percent, String progress, String downloadUrl);
    }

    /**
     * Listens for WebView downloads: each new download URL gets its own controller in the map, and
     * the activity is told the download state changed.
     */
    public class DownloadHandler implements DownloadListener {
        /**
         * Starts true and is written only through setStarted.
         */
        private boolean started = true;

        public DownloadHandler() {
        }

        public void setStarted(boolean state) {
            started = state;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            setStarted(started);
            // Sets the ad type on the controller for this URL, creating one if needed, before the
            // activity's download state is set to 1.
            addDownloadController(url, true);
            RewardVideoController.getActivity(RewardVideoController.this).updateDownloadState(1);
        }
    }
}
