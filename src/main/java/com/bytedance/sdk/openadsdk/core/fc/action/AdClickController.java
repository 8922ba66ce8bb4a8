/*
 * Handles a user click on an ad by trying a series of routes in turn: a web-link readiness wait, a
 * live-room dispatch, a deep link, an in-app intent for download ads, and finally the click path
 * chosen by the `state` counter. Download listeners are attached locally through a
 * `DownloadCallback`. In multi-process mode they are also registered over AIDL with a remote
 * manager under `adKey`, and those registrations are kept in `pendingEvents` so they can be
 * unregistered later. Outcomes go to `CacheStore` and `AdReporter`, and several decisions are
 * handed to the shared `eventHandler` as typed `SparseArray` requests. `bindAd` starts a click,
 * and `destroy` undoes listeners, event types and the context reference.
 */
package com.bytedance.sdk.openadsdk.core.fc.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.component.utils.WeakHandler;
import com.bytedance.sdk.openadsdk.core.AdActionLogger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.MultiProcessCallback;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;
import com.bytedance.sdk.openadsdk.core.fc.bridge.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.download.action.bridge.ClickStrategy;
import com.bytedance.sdk.openadsdk.core.fc.bridge.DialogHandler;
import com.bytedance.sdk.openadsdk.core.fc.bridge.PageClickStrategy;
import com.bytedance.sdk.openadsdk.core.fc.bridge.VideoClickStrategy;
import com.bytedance.sdk.openadsdk.core.download.event.callback.BridgeListener;
import com.bytedance.sdk.openadsdk.core.download.listener.DownloadCallback;
import com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2;
import com.bytedance.sdk.openadsdk.core.download.wrapper.ListenerWrapper;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.live.ad.RewardCallback;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlClientProvider;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.CallbackStub;
import com.bytedance.sdk.openadsdk.core.report2.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.deeplink.DeepLinkHandler;
import com.bytedance.sdk.openadsdk.core.deeplink.WebLinkHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.api.RequestBuilder;
import com.bytedance.sdk.openadsdk.api.compat.ObjectWrapper;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Subclasses supply `releaseResources`, `refreshView`, `onAdStateChanged` and `isPlayableReady`;
 * the last one changes strategy choice and error reporting here. The class is also the
 * `WeakHandler` callback, so delayed message 9 arrives in `handleMessage` on the main thread.
 */
public abstract class AdClickController extends BaseHandler implements WeakHandler.Callback {

    /**
     * Starts at 1, which `handleClickAction` treats as the fallback path. Values 3 and 4 mark a
     * click as unfinished and 6 marks it finished; other values leave `clickFinished` untouched.
     */
    public final AtomicInteger state = new AtomicInteger(1);
    /**
     * Set true after a successful deep link, a successful in-app open, a fallback click or state
     * 6. `openDeepLink` reads it to allow the capability query again.
     */
    public final AtomicBoolean clickFinished = new AtomicBoolean(false);
    public final AtomicBoolean resumed = new AtomicBoolean(false);

    public AdModel adInfo;
    public final ReportInfo adMaterial;
    public WeakReference<Context> contextRef;
    public String adTag;
    public Function<SparseArray<Object>, Object> eventHandler;
    public DownloadCallback trackingHelper;
    /**
     * Created lazily by `getLandingPageHelper` with double-checked locking, which is why it is
     * volatile; `destroy` clears it.
     */
    private volatile AdActionHandler landingHelper;
    /**
     * Identifies this controller's callbacks to the remote manager. For example, a hash code of 42
     * and flag text "abc" give "42abc".
     */
    public final String adKey;
    /**
     * Bound to the main looper so the delayed in-app-open check in `handleMessage` runs on the UI
     * thread.
     */
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    public boolean interactive;
    public AdSdkManager2 remoteService;
    public EventReportTask reportTask;
    /**
     * Event types registered through `addEventListener`. `destroy` copies and clears this set,
     * then unregisters each type in the background.
     */
    public HashSet<Integer> pendingEventTypes;
    /**
     * Holds at most one runnable queued on the lifecycle tracker; the runnable clears this field
     * when it runs, so a new one can be queued afterwards.
     */
    public volatile Runnable pendingCallback;
    /**
     * Callback stubs registered with the remote manager. Every add, and every
     * unregister-and-clear, happens while synchronized on this list.
     */
    private List<MultiProcessCallback> pendingEvents;
    public volatile boolean running;
    public int adStatus;
    /**
     * When true, a timed-out in-app open (message 9 with the manager not ready) retries the normal
     * click flow with the ad's original JSON.
     */
    public boolean fallbackEnabled;
    public volatile boolean isWebAd;
    /**
     * Together with `clickFinished`, limits the capability query in `openDeepLink` to once per
     * unfinished click.
     */
    public boolean hasPrompted;
    public boolean listenerRegistered;

    /**
     * When `adTag` is empty, the ad's type name is used, and a built-in constant is used if that
     * is empty too. If the ad has no tracker info, construction stops early: `trackingHelper`
     * stays null and `onWindowFocus` is not called, so later code checks `trackingHelper` for
     * null.
     */
    public AdClickController(final Context context, AdModel adInfo, String adTag, boolean disable) {
        this.pendingEvents = new CopyOnWriteArrayList<>();
        this.reportTask = new EventReportTask();
        this.fallbackEnabled = true;
        this.hasPrompted = false;
        this.listenerRegistered = false;
        this.isWebAd = false;
        this.adStatus = 0;
        this.contextRef = new WeakReference<Context>(context);
        this.adInfo = adInfo;
        this.adMaterial = adInfo.getAdTrackerInfo();
        if (TextUtils.isEmpty(adTag)) {
            adTag = AdUtils.getTypeNameOf(adInfo);
        }
        this.adTag = TextUtils.isEmpty(adTag) ? Base64Decryptor.decodeString(new byte[]{}, 28) : adTag;
        // `int` plus `String` concatenates, so the key is the decimal hash code followed by the
        // flag text.
        this.adKey = adInfo.hashCode() + adInfo.getAdFlagText();
        this.eventHandler = AdSdkManager.getInstance().getEventHandler();
        if (this.adMaterial == null) {
            return;
        }
        if (SdkContext.getContext() == null) {
            // Makes sure the SDK-wide context exists before `DownloadCallback` or subclass hooks
            // use it.
            SdkContext.init(context);
        }
        this.trackingHelper = new DownloadCallback();
        // Calls the subclass overrides `onAdStateChanged` and `refreshView` from inside this
        // constructor. They run before the subclass's own field initializers and constructor body.
        onWindowFocus(disable);
    }

    /**
     * Does nothing outside multi-process mode. On an executor thread it gets the manager for
     * binder 3, unregisters every stored stub under `adKey` and clears the list. If the manager is
     * null or the list is empty, the list is left as is. A `RemoteException` stops the loop before
     * the clear, so the stubs stay recorded.
     */
    private void dispatchPendingEvents() {
        if (!MultiProcessUtils.isMultiProcess()) return;
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AdSdkManager2 manager = AdSdkManager2.AdSdkManagerFactory.asInterface(AidlClientProvider.getInstance(SdkContext.getContext()).getBinder(3));
                try {
                    synchronized (AdClickController.this.pendingEvents) {
                        if (manager != null && AdClickController.this.pendingEvents.size() > 0) {
                            for (MultiProcessCallback callback : (List<MultiProcessCallback>) AdClickController.this.pendingEvents) {
                                manager.unregisterCallback(AdClickController.this.adKey, callback);
                            }
                            AdClickController.this.pendingEvents.clear();
                        }
                    }
                } catch (RemoteException e) {
                    Logger2.error(e);
                }
            }
        });
    }

    /**
     * For status 1 or 2, the work is left to the `RewardCallback`, which ignores its int and runs
     * `handleLiveAction`. Any other status runs `handleLiveAction` immediately.
     */
    private void tryLiveAction(final JSONObject callback, final boolean first) {
        int status = LiveStateManager.getInstance().checkLiveState(adInfo, new RewardCallback() {
            @Override
            public void onResult(int i) {
                AdClickController.continueLiveAction(AdClickController.this, callback, first);
            }
        }, adTag);
        if (status != 1 && status != 2) {
            handleLiveAction(callback, first);
        }
    }

    /**
     * Guarded by `listenerRegistered`, so repeated `bindAd` calls register the type-4 bridge
     * listener only once.
     */
    private void registerClickListener() {
        if (this.listenerRegistered) return;
        this.listenerRegistered = true;
        addEventListener(4, new BridgeListener() {
            @Override
            public boolean onEvent(int eventType, String event, String data, String action, Object result) {
                // Events of other types are accepted unchanged; the listener always returns true.
                if (eventType != 4) return true;
                // For either of two matching actions, stores the time, the data and the event in
                // `CacheStore`.
                if (StringDecoder.decryptString(new byte[]{}, 32).equals(action)
                        || Base64Decryptor.decodeString(new byte[]{}, 73).equals(action)) {
                    CacheStore.getInstance().put(StringDecoder.decryptString(new byte[]{}, 153), System.currentTimeMillis());
                    CacheStore.getInstance().put(StringDecoder.decryptString(new byte[]{}, 200), data);
                    CacheStore.getInstance().put(Base64Decryptor.decodeString(new byte[]{}, 255), event);
                }
                return true;
            }
        });
    }

    /**
     * Does nothing after `destroy`, because `contextRef` is null then. If the context is an
     * Activity the manager can show at, remote callbacks are unregistered later, when the
     * lifecycle tracker runs `pendingCallback`. Otherwise they are unregistered right away.
     */
    public void handleClick() {
        if (this.contextRef == null) return;
        Context ctx = getContext();
        Activity act = (ctx instanceof Activity) ? (Activity) ctx : null;
        if (act != null && AdSdkManager.getInstance().canShowAt(act)) {
            postPendingCallback(act);
        } else {
            dispatchPendingEvents();
        }
    }

    /**
     * Reports one of two fixed event names, chosen by whether the in-app open succeeded.
     */
    public void reportResult(boolean success) {
        if (success) {
            AdReporter.reportStringEvent(this.adInfo, this.adTag, StringDecoder.decryptString(new byte[]{}, 84));
        } else {
            AdReporter.reportStringEvent(this.adInfo, this.adTag, StringDecoder.decryptString(new byte[]{}, 58));
        }
    }

    /**
     * A download ad needs both model objects, a max count of exactly 3 and a non-null material
     * title; `tryOpenInApp` uses that title as the URL to launch.
     */
    public boolean isDownloadAd() {
        return this.adInfo != null
                && this.adMaterial != null
                && AdConfig2.getMaxCount(this.adInfo) == 3
                && this.adMaterial.getTitle() != null;
    }

    /**
     * The second null check inside the lock stops two threads from each creating a helper.
     */
    public AdActionHandler getLandingPageHelper() {
        if (this.landingHelper == null) {
            synchronized (this) {
                if (this.landingHelper == null) {
                    this.landingHelper = new AdActionHandler(getContext(), this.adInfo);
                }
            }
        }
        return this.landingHelper;
    }

    /**
     * Checked in order: a playable-ready subclass gets the video strategy even when `isWebAd` is
     * set, then web ads get the page strategy, and everything else gets the dialog handler.
     */
    public ClickStrategy createLandingStrategy() {
        if (isPlayableReady()) return new VideoClickStrategy();
        if (isWebAd) return new PageClickStrategy();
        return new DialogHandler();
    }

    /**
     * Falls back to the SDK context when the reference was cleared by `destroy`, when the referent
     * was collected, or when any error occurs. It returns null only when the SDK context is also
     * null.
     */
    public Context getContext() {
        try {
            if (this.contextRef == null) return SdkContext.getContext();
            Context ctx = this.contextRef.get();
            return ctx != null ? ctx : SdkContext.getContext();
        } catch (Throwable th) {
            return SdkContext.getContext();
        }
    }

    /**
     * Returns true only on the state-1 path. There, no network shows a toast and nothing else
     * happens, while a network runs the fallback click, which marks the click finished. Every
     * other state dispatches the click and returns false.
     */
    public boolean handleClickAction(JSONObject params, boolean first) {
        if (this.state.get() == 1) {
            // Network type 0 is treated as offline.
            if (DeviceIdUtils.getNetworkType(getContext()) == 0) {
                try {
                    ToastUtils.show(getContext(), ColorUtils.getString(getContext(), StringDecoder.decryptString(new byte[]{}, 108)), 0);
                } catch (Exception e) {
                    // ignore
                }
            } else {
                if (AdUtils.isTrackingEnabled(getContext())) {
                    AdUtils.openLandingIfNeeded(isWebAd, adInfo, adTag);
                }
                handleFallbackClick(params, first);
            }
            return true;
        }

        if (AdUtils.isTrackingEnabled(getContext())) {
            AdUtils.openLandingIfNeeded(isWebAd, adInfo, adTag);
        }
        // `state` is read again after the dispatch, and the value read then decides
        // `clickFinished`.
        dispatchClick(params, first);

        if (this.state.get() == 3 || this.state.get() == 4) {
            this.clickFinished.set(false);
        } else if (this.state.get() == 6) {
            this.clickFinished.set(true);
        }
        return false;
    }

    public int getState() {
        return this.state.get();
    }

    /**
     * Returns true (block) when there is no event handler, when max load is 1 or when the ad is
     * enabled. Otherwise it sends a type-6 request with the material URL and batch size. A Boolean
     * true reply shows a toast off the calling thread and returns false; a null or false reply
     * blocks.
     */
    public boolean shouldBlockClick() {
        if (this.eventHandler == null) {
            return true;
        }
        if (AdConfig2.getMaxLoad(this.adInfo) == 1) {
            return true;
        }
        if (AdConfig2.isAdEnabled(this.adInfo)) {
            return true;
        }
        ParamBuilder params = new ParamBuilder<>()
                .put(Base64Decryptor.decodeString(new byte[]{}, 176), this.adMaterial.getUrl())
                .put(StringDecoder.decryptString(new byte[]{}, 85), Integer.valueOf(getBatchSize()));
        Object result = this.eventHandler.apply(RequestBuilder.newBuilder().setType(6).setResultClass(Boolean.class).setParams(0, params).build());
        if (result != null && ((Boolean) result).booleanValue()) {
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(AdClickController.this.getContext(),
                            StringDecoder.decryptString(new byte[]{}, 65), 0);
                }
            });
            return false;
        }
        return true;
    }

    public abstract void releaseResources();

    public abstract void refreshView();

    public abstract void onAdStateChanged(boolean z);

    @Override
    public abstract boolean isPlayableReady();

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    /**
     * The manager is cached only when it is non-null, so a failed lookup is retried on the next
     * call.
     */
    public AdSdkManager2 getRemoteService() {
        if (this.remoteService == null) {
            this.remoteService = AdSdkManager2.AdSdkManagerFactory.asInterface(AidlClientProvider.getInstance(SdkContext.getContext()).getBinder(3));
        }
        return this.remoteService;
    }

    /**
     * Returns false at once without video info. With a URL, it launches a view intent, and failure
     * or success is reported differently for web and non-web ads. A successful launch returns
     * true. An exception during launch returns false directly. An empty URL or an intent that
     * cannot be opened falls through to the capability query at the end.
     */
    public boolean openDeepLink() {
        String url;
        if (this.adInfo.getAdVideoInfo() == null) {
            return false;
        }
        url = this.adInfo.getAdVideoInfo().getUrlWithParams();
        if (!TextUtils.isEmpty(url)) {
            AdExtraInfo.setSdkKey((String) null);
            Uri data = Uri.parse(url);
            Intent intent = new Intent(StringDecoder.decryptString(new byte[]{}, 202));
            intent.setData(data);
            AdUtils.applyFlags(intent);
            if (this.isWebAd) {
                // For web ads, reports the lowercased URL scheme taken from `getScheme`.
                AdReporter.reportStringPair(this.adInfo, this.adTag, StringDecoder.decryptString(new byte[]{}, 184), getScheme(url));
            }
            // When no activity can take the intent, failure is reported, and control continues to
            // the query below instead of returning.
            if (!AdUtils.openIntent(getContext(), intent)) {
                if (this.isWebAd) {
                    AdReporter.reportSimpleEvent(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 31));
                    reportError(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 99), null);
                } else {
                    reportError(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 189), null);
                }
            } else {
                try {
                    AdUtils.openLandingIfNeeded(this.isWebAd, this.adInfo, this.adTag);
                    // Sends an extra report only when the event handler does not claim this key
                    // for the ad.
                    if (!canHandleUrl(this.adTag, StringDecoder.decryptString(new byte[]{}, 242), this.adInfo)) {
                        HashMap<String, Object> extras = new HashMap<>();
                        extras.put(StringDecoder.decryptString(new byte[]{}, 184), StringDecoder.decryptString(new byte[]{}, 11));
                        AdReporter.reportMapWithAdInfo(this.adInfo, this.adTag, StringDecoder.decryptString(new byte[]{}, 91), extras);
                    }
                    ActivityUtils.startActivity(getContext(), intent, TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 119), StringDecoder.decryptString(new byte[]{}, 18)));
                    AdEventReporter2.getInstance().reportAdAsync(this.adInfo, this.adTag, this.isWebAd);
                    if (this.isWebAd) {
                        AdReporter.reportError(this.adInfo, this.adTag, StringDecoder.decryptString(new byte[]{}, 47), (Throwable) null);
                        AdReporter.reportError(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 235), (Throwable) null);
                    } else {
                        AdReporter.reportError(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 42), (Throwable) null);
                    }
                    return true;
                } catch (Throwable deepError) {
                    if (!TextUtils.isEmpty(this.adInfo.getAdSlotId())) {
                        AdActionLogger.log(getContext(), this.adInfo.getAdSlotId(), this.adInfo, this.adTag);
                    }
                    if (this.isWebAd) {
                        AdReporter.reportSimpleEvent(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 40));
                        reportError(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 136), deepError);
                    } else {
                        reportError(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 56), deepError);
                    }
                    return false;
                }
            }
        }
        // Skipped in states 3 and 4. Otherwise it runs for a first attempt or after a finished
        // click, and it sets `hasPrompted`, so an unfinished click is not queried again.
        if (this.state.get() != 4 && this.state.get() != 3 && (!this.hasPrompted || this.clickFinished.get())) {
            this.hasPrompted = true;
            if (!canHandleUrl(this.adTag, Base64Decryptor.decodeString(new byte[]{}, 194), this.adInfo)) {
                AdReporter.reportMapWithAdInfo(this.adInfo, this.adTag, Base64Decryptor.decodeString(new byte[]{}, 246), null);
            }
        }
        return false;
    }

    /**
     * Always marks the click finished after dispatching, whatever the dispatch did.
     */
    public void handleFallbackClick(JSONObject params, boolean first) {
        handleClickDirectly(params, first);
        this.clickFinished.set(true);
    }

    /**
     * Carries one event's fields and sends them to the remote manager under `adKey` when run on
     * the executor. Any failure, including a null remote manager, is dropped without logging.
     */
    public class EventReportTask extends NamedRunnable {
        public String eventName;
        public long startTime;
        public long endTime;
        public String extraJson;
        public String extra;

        public EventReportTask() {
            super(StringDecoder.decryptString(new byte[]{}, 222));
        }

        public EventReportTask(String name, long start, long end, String json, String extra) {
            super(StringDecoder.decryptString(new byte[]{}, 167));
            this.eventName = name;
            this.startTime = start;
            this.endTime = end;
            this.extraJson = json;
            this.extra = extra;
        }

        public void setEventName(String name) {
            this.eventName = name;
        }

        public void setStartTime(long l) {
            this.startTime = l;
        }

        public void setEndTime(long l) {
            this.endTime = l;
        }

        public void setExtraJson(String extraJson2) {
            this.extraJson = extraJson2;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        @Override
        public void run() {
            try {
                AdClickController.this.getRemoteService().reportEvent(AdClickController.this.adKey, this.eventName, this.startTime, this.endTime, this.extraJson, this.extra);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Without a lifecycle tracker nothing is queued, so the remote registrations stay in place.
     * When a runnable is already pending, no second one is added.
     */
    private void postPendingCallback(Activity activity) {
        ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) return;
        if (this.pendingCallback == null) {
            this.pendingCallback = new Runnable() {
                @Override
                public void run() {
                    AdClickController.flushPendingEvents(AdClickController.this);
                    AdClickController.this.pendingCallback = null;
                }
            };
            tracker.addPendingRunnable(activity, this.pendingCallback);
        }
    }

    /**
     * Returns a new empty map on each call.
     */
    @Override
    public Map<String, Object> getParams() {
        return new HashMap();
    }

    @Override
    public void onWindowFocus(boolean z) {
        onAdStateChanged(z);
        refreshView();
    }

    /**
     * Tries routes in order and stops at the first that applies: deep link, log-only for a non-web
     * ad that lacks tracker info but has a slot id and is not a splash ad, in-app open, a silent
     * stop for splash ads, and finally the URL-based click.
     */
    public void performClick(JSONObject params, boolean first) {
        if (openDeepLink()) {
            this.clickFinished.set(true);
            return;
        }
        if (!this.isWebAd && this.adInfo.getAdTrackerInfo() == null && this.adInfo.getAdSlotId() != null && !this.adInfo.isSplashAdFlag()) {
            AdActionLogger.log(getContext(), this.adInfo.getAdSlotId(), this.adInfo, this.adTag);
            return;
        }
        if (tryOpenInApp(first)) {
            this.clickFinished.set(true);
            return;
        }
        if (this.adInfo.isSplashAdFlag()) {
            return;
        }
        handleWhenReady(params, first);
    }

    /**
     * On a successful launch of a download ad's title URL, schedules message 9 after 3000 ms,
     * carrying `first`. It also records the time, tag and ad JSON in `CacheStore`. `handleMessage`
     * then checks whether the manager became ready. A failed launch reports failure immediately.
     */
    public boolean tryOpenInApp(boolean first) {
        if (this.adMaterial != null && isDownloadAd()) {
            boolean opened = openIntentUrl(getContext(), this.adMaterial.getTitle(), this.adInfo, this.adTag, this.isWebAd);
            if (opened) {
                Message msg = Message.obtain();
                msg.what = 9;
                msg.obj = Boolean.valueOf(first);
                this.handler.sendMessageDelayed(msg, 3000);
                CacheStore.getInstance().put(StringDecoder.decryptString(new byte[]{}, 205), System.currentTimeMillis());
                CacheStore.getInstance().put(StringDecoder.decryptString(new byte[]{}, 139), this.adTag);
                CacheStore.getInstance().put(StringDecoder.decryptString(new byte[]{}, 204), this.adInfo.toJson().toString());
            } else {
                reportResult(false);
            }
            return opened;
        }
        return false;
    }

    @Override
    public void setDownloadListener(DownloadListener2 downloadListener) {
        setDownloadListener(downloadListener, true);
    }

    /**
     * A null listener is ignored. The listener is always added locally when `trackingHelper`
     * exists. The flag decides whether it is also registered with the remote process, and the view
     * is refreshed after either.
     */
    @Override
    public void setDownloadListener(DownloadListener2 downloadListener, boolean z) {
        if (downloadListener == null) {
            return;
        }
        DownloadCallback helper = this.trackingHelper;
        if (helper != null) {
            helper.add(downloadListener);
        }
        if (z) {
            enqueueEvent(downloadListener);
        }
        refreshView();
    }

    /**
     * Only the low byte of the dispatch result matters. For example, 256 & 255 is 0, so it counts
     * as handled: the time, tag and ad JSON are stored and the flow stops. 257 & 255 is 1, so the
     * flow continues.
     */
    private void handleLiveAction(final JSONObject callback, final boolean first) {
        LiveStateManager liveManager = LiveStateManager.getInstance();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(StringDecoder.decryptString(new byte[]{}, 179), this.adTag);
        if ((liveManager.dispatch(getContext(), this.adInfo, params) & 255) == 0) {
            CacheStore.getInstance().put(StringDecoder.decryptString(new byte[]{}, 93), System.currentTimeMillis());
            CacheStore.getInstance().put(StringDecoder.decryptString(new byte[]{}, 31), this.adTag);
            CacheStore.getInstance().put(Base64Decryptor.decodeString(new byte[]{}, 156), this.adInfo.toJson().toString());
            return;
        }
        // Attaches the strategy before any deep-link attempt, so the landing helper is ready if
        // `performClick` is reached.
        getLandingPageHelper().attachHandler(createLandingStrategy(), this.adInfo);
        // If the global deep-link flag was set, it is turned off and the `||` short-circuits, so
        // no handler is built and `performClick` runs directly. Otherwise a `false` from
        // `tryOpen`, or its failure callback, falls back to `performClick`.
        boolean wasDeep = DeepLinkHandler.isEnabled();
        if (wasDeep) DeepLinkHandler.setEnabled(false);
        if (wasDeep || !new DeepLinkHandler(this.adInfo, getContext())
                .setFallbackUrl(this.adTag)
                .setSourceType(AdUtils.toTypeCode(this.adTag))
                .setShowToast(this.isWebAd)
                .tryOpen(new DeepLinkHandler.Listener() {
                    @Override
                    public void onSuccess() {
                        CacheStore.getInstance().put(Base64Decryptor.decodeString(new byte[]{}, 116), System.currentTimeMillis());
                        CacheStore.getInstance().put(Base64Decryptor.decodeString(new byte[]{}, 123), AdClickController.this.adTag);
                        CacheStore.getInstance().put(Base64Decryptor.decodeString(new byte[]{}, 35), AdClickController.this.adInfo.toJson().toString());
                    }

                    @Override
                    public void onFailure() {
                        AdClickController.this.performClick(callback, first);
                    }
                })) {
            performClick(callback, first);
        }
    }

    /**
     * Multi-process only; a null listener is ignored. The stub is added to `pendingEvents` only
     * after a successful remote registration, so `dispatchPendingEvents` unregisters exactly what
     * was registered.
     */
    public void enqueueEvent(final DownloadListener2 listener) {
        if (MultiProcessUtils.isMultiProcess() && listener != null) {
            TaskExecutor.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    AidlClientProvider provider = AidlClientProvider.getInstance(SdkContext.getContext());
                    CallbackStub callback = new CallbackStub(listener);
                    AdSdkManager2 aidl = AdSdkManager2.AdSdkManagerFactory.asInterface(provider.getBinder(3));
                    if (aidl != null) {
                        try {
                            aidl.registerCallback(AdClickController.this.adKey, callback);
                            synchronized (AdClickController.this.pendingEvents) {
                                AdClickController.this.pendingEvents.add(callback);
                            }
                        } catch (RemoteException e) {
                            Logger2.error(e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Nothing happens unless the tracker material has a non-null URL.
     */
    public void handleWhenReady(JSONObject params, boolean first) {
        if (this.adMaterial != null && this.adMaterial.getUrl() != null) {
            handleClickAction(params, first);
        }
    }

    /**
     * The type is recorded even without an event handler. The listener is wrapped in
     * `ListenerWrapper` when the SDK flag is not supported by `ObjectWrapper`. A type-9 request
     * then carries the type twice, the listener and the batch size.
     */
    @Override
    public void addEventListener(int type, BridgeListener listener) {
        Object wrapped = listener;
        if (this.pendingEventTypes == null) {
            this.pendingEventTypes = new HashSet<>();
        }
        this.pendingEventTypes.add(type);
        if (this.eventHandler != null) {
            if (!ObjectWrapper.isSupported(SdkConfig.sdkFlag)) {
                wrapped = new ListenerWrapper(listener);
            }
            SparseArray<Object> cmd = RequestBuilder.newBuilder(9, Void.class)
                    .setParams(0, new ParamBuilder()
                            .put(Base64Decryptor.decodeString(new byte[]{}, 160), Integer.valueOf(type))
                            .put(Base64Decryptor.decodeString(new byte[]{}, 191), Integer.valueOf(type))
                            .put(Base64Decryptor.decodeString(new byte[]{}, 49), wrapped)
                            .put(StringDecoder.decryptString(new byte[]{}, 94), Integer.valueOf(getBatchSize())))
                    .build();
            this.eventHandler.apply(cmd);
        }
    }

    /**
     * Releases the tracking helper, then lets the subclass release its own resources. Event types
     * are copied and cleared on the calling thread, and each is unregistered in the background
     * with a type-3 request. The context reference is cleared last, after which `handleClick` does
     * nothing and `getContext` falls back to the SDK context.
     */
    @Override
    public void destroy() {
        DownloadCallback helper = this.trackingHelper;
        if (helper != null) {
            helper.destroy();
        }
        releaseResources();
        HashSet<Integer> pending = this.pendingEventTypes;
        if (pending != null && pending.size() > 0) {
            HashSet<Integer> types = new HashSet<>();
            types.addAll(this.pendingEventTypes);
            this.pendingEventTypes.clear();
            final Iterator<Integer> iterator = types.iterator();
            AsyncExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 232)) {
                @Override
                public void run() {
                    while (iterator.hasNext()) {
                        int type = iterator.next();
                        Function<SparseArray<Object>, Object> eventFn = AdClickController.this.eventHandler;
                        if (eventFn != null) {
                            eventFn.apply(RequestBuilder.newBuilder(3, Void.class)
                                    .setParams(0, new ParamBuilder()
                                            .put(StringDecoder.decryptString(new byte[]{}, 119), Integer.valueOf(type))
                                            .put(Base64Decryptor.decodeString(new byte[]{}, 201), Integer.valueOf(AdClickController.this.getBatchSize()))).build());
                        }
                        iterator.remove();
                    }
                }
            });
        }
        WeakReference<Context> weakReference = this.contextRef;
        if (weakReference != null) {
            weakReference.clear();
            this.contextRef = null;
        }
        landingHelper = null;
    }

    public String getScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri parse = Uri.parse(url);
        if (parse == null) {
            return "";
        }
        if (TextUtils.isEmpty(parse.getScheme())) {
            return "";
        }
        return parse.getScheme().toLowerCase(Locale.US);
    }

    /**
     * Errors are not reported while the subclass reports a playable as ready.
     */
    public void reportError(AdModel model, String str, String str2, Throwable th) {
        if (!isPlayableReady()) {
            AdReporter.reportError(model, str, str2, th);
        }
    }

    /**
     * Sends a type-2 request with the tag, key, batch size and ad JSON. Only a Boolean true reply
     * counts; no handler, or any other reply, gives false.
     */
    public boolean canHandleUrl(String str, String str2, AdModel model) {
        if (this.eventHandler != null) {
            SparseArray<Object> newBuilder = RequestBuilder.newBuilder(2, Boolean.class).setParams(0, new ParamBuilder().put(Base64Decryptor.decodeString(new byte[]{}, 10), str).put(StringDecoder.decryptString(new byte[]{}, 99), str2).put(Base64Decryptor.decodeString(new byte[]{}, 194), Integer.valueOf(getBatchSize())).put(StringDecoder.decryptString(new byte[]{}, 209), model.toJson().toString())).build();
            Object handle = this.eventHandler.apply(newBuilder);
            if (handle != null && ((Boolean) handle).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    public void setWebAd(boolean webAd) {
        this.isWebAd = webAd;
    }

    private void handleClickDirectly(JSONObject callback, boolean close) {
        dispatchClick(callback, close);
    }

    /**
     * Re-initialises the SDK context from this controller's context if it is missing, then
     * refreshes the view.
     */
    @Override
    public void onResume() {
        if (SdkContext.getContext() == null) {
            SdkContext.init(getContext());
        }
        refreshView();
    }

    /**
     * Forwards the map to the event handler as a type-16 request with no result; it does nothing
     * without a handler.
     */
    public void sendParams(Map<String, Object> params) {
        if (this.eventHandler != null) {
            this.eventHandler.apply(RequestBuilder.newBuilder().setType(16).setResultClass(Void.class).setParams(0, params).build());
        }
    }

    /**
     * A null activity is ignored. Otherwise later context lookups use this activity and the view
     * is refreshed.
     */
    @Override
    public void setActivity(Activity activity) {
        if (activity != null) {
            this.contextRef = new WeakReference(activity);
            refreshView();
        }
    }

    /**
     * Handles only message 9 from `tryOpenInApp`. A missing or ready manager counts as success.
     * Otherwise it reports failure and, when fallback is enabled, reruns the URL-based click with
     * the `first` flag from the message, or false if the message holds no Boolean.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 9) {
            if (AdSdkManager.getInstance() == null || AdSdkManager.getInstance().isReady()) {
                reportResult(true);
                return;
            }
            reportResult(false);
            if (this.fallbackEnabled) {
                JSONObject preparedAd = AdUtils.getOriginalJson(this.adInfo);
                Object obj = msg.obj;
                handleWhenReady(preparedAd, obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false);
            }
        }
    }

    @Override
    public void setAdStatus(int i) {
        this.adStatus = i;
    }

    /**
     * A single task object is reused: its fields are overwritten and it is submitted to the
     * executor again.
     */
    public void reportEvent(String eventName, long startTime, long endTime, String extraJson, String extra) {
        if (this.reportTask == null) {
            this.reportTask = new EventReportTask(eventName, startTime, endTime, extraJson, extra);
        } else {
            this.reportTask.setEventName(eventName);
            this.reportTask.setStartTime(startTime);
            this.reportTask.setEndTime(endTime);
            this.reportTask.setExtraJson(extraJson);
            this.reportTask.setExtra(extra);
        }
        TaskExecutor.getExecutor().execute(this.reportTask);
    }

    /**
     * Stops if no context can be found. It replaces the ad model and registers the click listener
     * once. If the web-link check passes and the ad is neither a template ad nor template-ready,
     * the click continues only when the handler reports ready. Otherwise it goes straight to the
     * live-action step.
     */
    @Override
    public void bindAd(final AdModel adInfo, final boolean z) {
        if (getContext() == null) return;
        this.adInfo = adInfo;
        registerClickListener();
        if (WebLinkHandler.checkReady(this.adInfo, false) && !TemplateUtils.isTemplateAd(this.adInfo) && !TemplateUtils.isTemplateReady(this.adInfo)) {
            new WebLinkHandler(this.adInfo, getContext())
                    .setEventTag(this.adTag)
                    .startWithCallback(new WebLinkHandler.ReadyCallback() {
                        @Override
                        public void onReady() {
                            JSONObject preparedAd = AdUtils.getOriginalJson(adInfo);
                            continueClick(AdClickController.this, preparedAd, z);
                        }
                    });
        } else {
            tryLiveAction(AdUtils.getOriginalJson(adInfo), z);
        }
    }

    /**
     * `addFlags(268435456)` is `Intent.FLAG_ACTIVITY_NEW_TASK`, which is needed when the context
     * is not an Activity. Any throwable, such as no matching activity, returns false.
     */
    public boolean openIntentUrl(Context context, String url, AdModel adModel, String source, boolean z) {
        if (context == null) {
            return false;
        }
        try {
            AdUtils.openLandingIfNeeded(z, adModel, source);
            Intent intent = new Intent(Base64Decryptor.decodeString(new byte[]{}, 125));
            intent.setData(Uri.parse(url));
            intent.addFlags(268435456);
            intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 169), url);
            context.startActivity(intent);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public static List getPendingEvents(AdClickController controller) {
        return controller.pendingEvents;
    }

    /**
     * Static bridge that lets the queued lifecycle runnable call the private unregister step.
     */
    public static void flushPendingEvents(AdClickController controller) {
        controller.dispatchPendingEvents();
    }

    /**
     * Static bridge that lets the live-state callback reach the private `handleLiveAction`.
     */
    public static void continueLiveAction(AdClickController controller, JSONObject callback, boolean first) {
        controller.handleLiveAction(callback, first);
    }

    /**
     * Static bridge that lets the web-link ready callback resume the flow at `tryLiveAction`.
     */
    public static void continueClick(AdClickController controller, JSONObject callback, boolean first) {
        controller.tryLiveAction(callback, first);
    }

}
