/*
 * Handles a click on an ad and routes it to a direct app open, a confirmation dialog or a fallback
 * page. Every request to the ad runtime goes through the shared dispatcher function as a request
 * built by RequestBuilder with a numeric type, and a null dispatcher turns most of them into
 * no-ops. Construction reports the ad and sends an init request. A click passes through the gate
 * checks in onClick, then the optional state-driven paths, and finally handleClick, which tries
 * the AdActionHandler dialog before sending a fallback request. The state, interactive and paused
 * fields and a lazily built AdActionHandler are shared across these paths, and release reports
 * closure and drops the context.
 */
package com.bytedance.sdk.openadsdk.core.fc.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfigUtils;
import com.bytedance.sdk.openadsdk.core.config.AdExtraInfo;
import com.bytedance.sdk.openadsdk.core.config.AdMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.LandingInfo;
import com.bytedance.sdk.openadsdk.core.download.DownloadUtils;
import com.bytedance.sdk.openadsdk.core.fc.bridge.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.download.action.bridge.ClickStrategy;
import com.bytedance.sdk.openadsdk.core.fc.bridge.PageClickStrategy;
import com.bytedance.sdk.openadsdk.core.fc.bridge.VideoClickStrategy;
import com.bytedance.sdk.openadsdk.core.download.action.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.download.action.reporting.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.download.event.DownloadEventListener;
import com.bytedance.sdk.openadsdk.core.download.listener.ActionListener;
import com.bytedance.sdk.openadsdk.core.download.listener.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.download.listener.StatusCallback;
import com.bytedance.sdk.openadsdk.core.download.status.event.DownloadStateListener;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.request.RequestBuilder;
import com.bytedance.sdk.openadsdk.request.wrap.ObjectWrapper;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.strings.codec.runtime.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import app.bridge.ValueSetBuilder;
import obfuscation.strings.runtime.cipher.table.StringTable;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickHandler extends BaseHandler {

    /**
     * The ad model is shared with the rest of the runtime; the state-2 path overwrites fields of
     * its landing info in place.
     */
    private final AdModel adInfo;
    /**
     * Held weakly so this handler does not keep the context alive; getContext falls back to the
     * SDK context once the reference is cleared or collected.
     */
    private WeakReference<Context> contextRef;
    private String slotId;
    private String sessionId;
    /**
     * Taken once from AdSdkManager at construction. When it is null, requests are skipped,
     * shouldProceed lets every click through and isEnhancedMode is false.
     */
    private Function<SparseArray<Object>, Object> dispatcher;
    /**
     * Set through setState; only the values 1 and 2 select a path in handleClickState, and any
     * other value falls through to the normal click flow.
     */
    private int state = 0;
    private boolean interactive = false;
    /**
     * Volatile so that the double-checked lazy creation in getActionHandler publishes a fully
     * built object; release sets it back to null.
     */
    private volatile AdActionHandler stateHolder;
    /**
     * Set to true only through setPaused, which runs when a dialog load completes, and reset to
     * false after sendRequest dispatches; while true, reportIfNeeded stays silent.
     */
    private volatile boolean paused;

    public ClickHandler(Context context, String sessionId, AdModel adInfo, String slotId, boolean isVast) {
        contextRef = new WeakReference<>(context);
        this.adInfo = adInfo;
        this.slotId = slotId;
        this.sessionId = sessionId;
        dispatcher = AdSdkManager.getInstance().getDispatcher();
        // init runs inside the constructor, so the reports and the init request are already sent
        // before any caller can invoke start.
        init(isVast);
    }

    @Override
    public void start() {
        sendInitEvent();
    }

    @Override
    public void init(boolean isVast) {
        // The three reports are sent before sendInitEvent, so the runtime has the ad, slot and
        // session before the init request arrives.
        AdEventReporter.reportAdEvent(sessionId, slotId, adInfo, null, getSourceType());
        AdEventReporter.reportAdState(adInfo, getSourceType(), isVast);
        AdEventReporter.reportTaggedEvent(slotId, getSourceType());
        sendInitEvent();
    }

    private void sendInitEvent() {
        // Locks the same monitor as reportClosed and the lazy block in getActionHandler, so init
        // and close requests do not interleave.
        synchronized (this) {
            if (dispatcher == null) return;
            // Non-video ads send one type-5 request with no result. Video ads first send a type-19
            // query and follow it with a type-14 request only if that query returns true.
            if (!isVideoAd()) {
                ParamBuilder nff = new ParamBuilder<>()
                        .add(StringDecoder.decode(new byte[]{}, 37), getSourceType());
                dispatcher.apply(RequestBuilder.create()
                        .type(5)
                        .responseType(Void.class)
                        .param(0, nff).build());
            } else {
                ParamBuilder nff = new ParamBuilder<>();
                nff.add(StringDecoder.decode(new byte[]{}, 153), getSourceType());
                Object result = dispatcher.apply(RequestBuilder.create()
                                .type(19)
                                .responseType(Boolean.class)
                                .param(0, nff)
                                .build());
                // A null or false answer skips the follow-up request, so a runtime that does not
                // recognise type 19 only ever receives the query.
                if (result != null && (boolean) result) {
                    nff = new ParamBuilder<>()
                            .add(StringTable.decode(new byte[]{}, 239), getSourceType());
                    dispatcher.apply(RequestBuilder.create().type(14)
                            .responseType(Boolean.class)
                            .param(0, nff).build());
                }
            }
        }
    }

    @Override
    public void attachActivity(Activity activity) {}

    @Override
    public void sendActionEvent() {
        if (dispatcher != null) {
            // Sends a type-8 request carrying a true flag and the source type; no request is sent
            // when the dispatcher is null.
            dispatcher.apply(ValueSetBuilder.create(8, Void.class)
                    .param(0, new ParamBuilder().add(StringTable.decode(new byte[]{}, 116), true)
                            .add(StringDecoder.decode(new byte[]{}, 101), getSourceType())).build());
        }
    }

    @Override
    public void setStateListener(int requestType, DownloadStateListener listener) {}

    @Override
    public void onClick(JSONObject jsonObject, boolean z) {
        AdActionHandler helper = getActionHandler();
        // The bridge is replaced on every click, so the strategy follows the current enhanced-mode
        // answer rather than the one at construction.
        helper.setBridge(createHelper());
        if (!shouldProceed()) {
            return;
        }
        // In enhanced mode the state paths are skipped. Otherwise state 1 or 2 consumes the click
        // and handleClick is not called here.
        if (!isEnhancedMode()) {
            if (handleClickState()) return;
        }
        handleClick(null);
    }

    /**
     * A click passes when there is no dispatcher, when the max load is 1 or when the ad is
     * enabled. Otherwise it is blocked only when checkStatus reports true, in which case a short
     * toast is posted asynchronously.
     */
    private boolean shouldProceed() {
        if (dispatcher == null) return true;
        if (AdConfigUtils.getMaxLoad(adInfo) == 1) return true;
        if (AdConfigUtils.isAdEnabled(adInfo)) return true;
        if (checkStatus()) {
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(getContext(), StringDecoder.decode(new byte[]{}, 86), 0);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * adMeta is null for a direct click and holds the freshly loaded meta when called from the
     * state-2 background task.
     */
    private void handleClick(final AdMeta adMeta) {
        reportIfNeeded();
        if (tryShowDialog(adMeta)) return;
        showFallbackPage();
    }

    private void reportIfNeeded() {
        // Reports only on SDK config version 5400 or later, in enhanced mode, and while no
        // completed dialog has paused reporting.
        if (SdkConfig.version < 5400 || !isEnhancedMode() || paused) return;
        AdEventReporter.reportCallbackStatus(false, null, getSourceType());
    }

    private Map<String, Object> buildParams() {
        // Double.valueOf followed by longValue truncates toward zero; for example a key of 42.9 is
        // sent as 42.
        long uniqueKey = Double.valueOf(adInfo.getUniqueKey()).longValue();
        // Video ads get six entries and other ads four. The map must stay mutable because
        // showFallbackPage and sendRequest later remove and add entries.
        if (isVideoAd()) {
            return new ParamBuilder().add(StringDecoder.decode(new byte[]{}, 228), null)
                    .add(StringTable.decode(new byte[]{}, 154), true)
                    .add(StringDecoder.decode(new byte[]{}, 43), null)
                    .add(StringTable.decode(new byte[]{}, 109), 2)
                    .add(StringTable.decode(new byte[]{}, 107), uniqueKey)
                    .add(StringDecoder.decode(new byte[]{}, 118), getSourceType());
        } else {
            return new ParamBuilder()
                    .add(StringDecoder.decode(new byte[]{}, 178), sessionId)
                    .add(StringTable.decode(new byte[]{}, 247), getSourceType())
                    .add(StringDecoder.decode(new byte[]{}, 114), uniqueKey)
                    .add(StringDecoder.decode(new byte[]{}, 135), 2);
        }
    }

    private boolean tryShowDialog(AdMeta adMeta) {
        AdActionHandler helper = getActionHandler();
        // A false return tells handleClick to show the fallback page. That happens when the action
        // handler declines to show or when checkStatus reports true.
        if (!helper.showHandler(false)) {
            return false;
        }
        if (checkStatus()) return false;

        // When interceptOpen claims the click it counts as handled, and neither a dialog nor a
        // fallback page follows.
        boolean isPreloadMode = interceptOpen(getContext(), adInfo, slotId);
        if (isPreloadMode) {
            return true;
        }

        // The dialog path also ends in the fallback page: onComplete sends it and then marks this
        // handler paused.
        helper.tryHandle(adMeta, slotId, sessionId, new LoadCallback() {
            @Override
            public void onComplete() {
                showFallbackPage();
                setPaused(true);
            }
        });
        return true;
    }

    private void showFallbackPage() {
        final Map<String, Object> params = buildParams();
        // Outside enhanced mode a type-16 request is sent at once. In enhanced mode an action
        // listener is attached to the parameters and a type-17 request is deferred until the
        // download side is ready.
        if (!isEnhancedMode()) {
            sendRequest(16, params);
        } else {
            ActionListener eventListener =
                    new ActionListener() {
                        @Override
                        public void onAction() {
                            // Replays the click flow from the start: it resets the bridge, drops
                            // one parameter, and then tries the state paths before handleClick.
                            if (params == null) return;
                            AdEventReporter.reportProgress(0, getSourceType());
                            getActionHandler().setBridge(createHelper());
                            params.remove(StringDecoder.decode(new byte[]{}, 13));
                            if (handleClickState()) return;
                            handleClick(null);
                        }

                        @Override
                        public void onActionChanged(boolean allowClick) {}
                    };

            AdEventReporter.putEventInfo(params, eventListener);
            sendOnMainThread(params);
        }
    }

    private void sendOnMainThread(final Map<String, Object> params) {
        // The type-17 request is sent only when DownloadUtils.runOnDownloadReady runs the runnable
        // for this ad, not at the moment of the call.
        DownloadUtils.runOnDownloadReady(new Runnable() {
            @Override
            public void run() {
                sendRequest(17, params);
            }
        }, adInfo);
    }

    // State 1 opens the app directly; state 2 first loads the ad meta in the background.
    private boolean handleClickState() {
        // States 1 and 2 always return true, even when opening fails, so the caller never
        // continues to handleClick. For state 2 the real work happens later on a TaskExecutor
        // thread.
        switch (state) {
            case 1:
                // Tries the deep link first and then the installed app; if both fail, a toast is
                // shown instead of any fallback page.
                if (tryOpenExternal()) return true;
                AdHelper.showToast(SdkContext.getContext());
                return true;
            case 2:
                TaskExecutor.submit(new NamedRunnable(StringTable.decode(new byte[]{}, 4)) {
                    @Override
                    public void run() {
                        // Runs on the background thread; a null or invalid meta ends the attempt
                        // with a toast.
                        final AdMeta meta = SdkContext.getInstance().loadAdMeta(adInfo, sessionId);
                        if (meta == null || !meta.isValid()) {
                            AdHelper.showToast(SdkContext.getContext());
                            return;
                        }
                        String metaStr = meta.toJson();
                        JSONObject joMeta = new JSONObject();
                        try {
                            // On a parse failure joMeta stays an empty object, and
                            // parseLandingInfo is then given no fields.
                            joMeta = new JSONObject(metaStr);
                        } catch (JSONException e) {}
                        LandingInfo landingInfo = AdValidator.parseLandingInfo(joMeta);
                        LandingInfo oldLandingInfo = adInfo.getAdVideoInfoHolder();
                        // When the ad already holds landing info, ten fields are copied into that
                        // existing object so other holders of it see the new values, and it then
                        // stands in for the parsed one.
                        if (oldLandingInfo == null) {
                            adInfo.setLandingInfo(landingInfo);
                        } else {
                            oldLandingInfo.setTitle(landingInfo.getTitle());
                            oldLandingInfo.setPackageName(landingInfo.getPackageName());
                            oldLandingInfo.setIconUrl(landingInfo.getIconUrl());
                            oldLandingInfo.setDownloadCount(landingInfo.getDownloadCount());
                            oldLandingInfo.setDeepLinkUrl(landingInfo.getDeepLinkUrl());
                            oldLandingInfo.setTargetUrl(landingInfo.getTargetUrl());
                            oldLandingInfo.setDescription(landingInfo.getDescription());
                            oldLandingInfo.setVideoUrl(landingInfo.getVideoUrl());
                            oldLandingInfo.setEndCardUrl(landingInfo.getEndCardUrl());
                            oldLandingInfo.setLandingFlag(landingInfo.getLandingFlag());
                            landingInfo = oldLandingInfo;
                        }
                        // Opening is tried again with the refreshed data. Only if that fails are
                        // the launch info and handleClick(meta) sent, and both still run on the
                        // background thread.
                        if (tryOpenExternal()) return;
                        // Passes the description as name, the title as appName and the target URL
                        // as url to the type-24 request.
                        sendLaunchInfo(landingInfo.getDescription(),
                                landingInfo.getTitle(),
                                landingInfo.getTargetUrl());
                        handleClick(meta);

                    }
                });
                return true;
            default:
                return false;
        }
    }

    private boolean tryOpenExternal() {
        // The deep link has priority; the landing page is tried only when the deep link is missing
        // or fails to start.
        if (tryOpenDeepLink()) return true;
        if (tryOpenLandingPage()) return true;
        return false;
    }

    private boolean tryOpenDeepLink() {
        if (adInfo == null || adInfo.getAdVideoInfo() == null) return false;
        String url = adInfo.getAdVideoInfo().getUrlWithParams();
        if (TextUtils.isEmpty(url)) return false;

        // The SDK key is cleared before the intent is built, including on attempts that later fail
        // to start.
        AdExtraInfo.setSdkKey((String) null);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringTable.decode(new byte[]{}, 163));
        intent.setData(uri);
        if (AdUtils.openIntent(getContext(), intent)) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the current task.
            if (!(getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                getContext().startActivity(intent);
                return true;
            } catch (Throwable t) {}
        }
        return false;
    }

    private boolean tryOpenLandingPage() {
        LandingInfo landingInfo = adInfo != null ? adInfo.getAdVideoInfoHolder() : null;
        String url = landingInfo != null ? landingInfo.getTargetUrl() : "";
        Intent intent = null;
        if (!TextUtils.isEmpty(url)) intent = AdUtils.getLaunchIntent(getContext(), url);
        // Needs both a launch intent and a positive AdUtils.isPackageInstalled check for the
        // target URL. An empty or missing URL never builds an intent and yields false.
        if (intent == null || !AdUtils.isPackageInstalled(getContext(), url)) return false;

        try {
            getContext().startActivity(intent);
            return true;
        } catch (Throwable t) {}
        return false;
    }

    /**
     * Returns the weakly held context while it is alive. After release clears it, or if lookup
     * throws, the SDK-wide context is returned.
     */
    private Context getContext() {
        try {
            if (contextRef == null) return SdkContext.getContext();
            Context ctx = contextRef.get();
            return ctx == null ? SdkContext.getContext() : ctx;
        } catch (Throwable e) {
            return SdkContext.getContext();
        }
    }

    private boolean isVideoAd() {
        // A null ad counts as non-video; this answer picks the branch in sendInitEvent,
        // buildParams, sendRequest and reportClosed.
        return adInfo != null ? AdConfigUtils.isSkip(adInfo) : false;
    }

    private boolean checkStatus() {
        if (dispatcher == null) return false;
        ParamBuilder nff = new ParamBuilder<>()
                .add(StringDecoder.decode(new byte[]{}, 99), sessionId)
                .add(StringTable.decode(new byte[]{}, 218), getSourceType());
        // Sends a type-6 query with the session and source type; only a non-null true result
        // counts as true.
        Object result = dispatcher.apply(RequestBuilder.create().type(6)
                .responseType(Boolean.class).param(0, nff).build());
        if (result != null && (boolean) result) {
            return true;
        }
        return false;
    }

    @Override
    public void setPaused(boolean paused) {
        // Below SDK config version 5400, and for any false argument, the call does nothing, so
        // paused is cleared only by sendRequest.
        if (SdkConfig.version < 5400) return;
        if (!paused) return;
        this.paused = paused;
        if (isEnhancedMode()) {
            // The callback status is reported only in enhanced mode, with a listener built from
            // the ad and the current interactive flag.
            AdEventReporter.reportCallbackStatus(true,
                    AdEventReporter.buildEventListener(adInfo, interactive), getSourceType());
        }
    }

    private void sendLaunchInfo(String name, String appName, String url) {
        if (dispatcher == null) return;
        ParamBuilder nff = new ParamBuilder<>()
                .add(StringTable.decode(new byte[]{}, 255), name)
                .add(StringTable.decode(new byte[]{}, 163), appName)
                .add(StringTable.decode(new byte[]{}, 221), getSourceType())
                .add(StringDecoder.decode(new byte[]{}, 147), url);
        dispatcher.apply(RequestBuilder.create().type(24)
                .responseType(Boolean.class).param(0, nff).build());
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    private void sendRequest(int type, final Map<String, Object> params) {
        try {
            if (dispatcher == null) return;
            // Video ads ignore the requested type and send type 13 with the parameters, without
            // any item-click listener.
            if (isVideoAd()) {
                dispatcher.apply(RequestBuilder.create().type(13)
                        .responseType(Void.class).param(0, params).build());
                paused = false;
                return;
            }

            // On item click this removes one entry and resends the same request type with the same
            // mutated map, so a repeat click sees the entry already gone.
            ItemClickListener callback = new ItemClickListener() {
                @Override
                public void onItemClick() {
                    AdEventReporter.reportIntPair(1, getSourceType());
                    params.remove(StringDecoder.decode(new byte[]{}, 177));
                    dispatcher.apply(RequestBuilder.create().type(type)
                            .responseType(Void.class).param(0, params).build());
                }
            };
            // The listener is stored in the shared parameter map, so it also travels with the
            // later resend from onItemClick.
            params.put(StringTable.decode(new byte[]{}, 65), ObjectWrapper.wrap(callback));
            dispatcher.apply(RequestBuilder.create().type(type).responseType(Void.class)
                    .param(0, params).build());
            // Reached only after a successful dispatch. Any throwable is swallowed, and in that
            // case paused keeps its previous value.
            paused = false;
        } catch (Throwable t) {}
    }

    @Override
    public Map<String, Object> getExtraParams() {
        return new HashMap<>();
    }

    @Override
    public boolean isEnhancedMode() {
        if (dispatcher == null) return false;
        // Queried through the dispatcher on every call rather than cached; only a value of 2
        // counts as enhanced mode.
        return AdEventReporter.queryIntValue(dispatcher, getSourceType()) == 2;
    }

    @Override
    public void updateAdModel(AdModel adInfo, boolean upOpen) {}

    @Override
    public void release() {
        // Runs before the context is cleared, while the dispatcher is still usable. Clearing
        // stateHolder afterwards makes the next getActionHandler call build a new handler.
        reportClosed();
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        stateHolder = null;
    }

    private synchronized void reportClosed() {
        if (dispatcher == null) return;
        // The null status callback is reported only on SDK config version 6400 or later when the
        // SDK is not disabled. After that, video ads send type 2 and other ads send type 4.
        if (SdkConfig.version >= 6400 && !SdkConfig.isDisabled()) {
            AdEventReporter.reportCallbackTrigger((StatusCallback) null, getSourceType());
        }
        if (isVideoAd()) {
            ParamBuilder nff = new ParamBuilder<>()
                    .add(StringDecoder.decode(new byte[]{}, 216), getSourceType());
            dispatcher.apply(RequestBuilder.create().type(2)
                    .responseType(Boolean.class).param(0, nff).build());
        } else {
            ParamBuilder nff = new ParamBuilder<>()
                    .add(StringDecoder.decode(new byte[]{}, 238), getSourceType());
            dispatcher.apply(RequestBuilder.create().type(4)
                    .responseType(Void.class).param(0, nff).build());
        }
    }

    private ClickStrategy createHelper() {
        // Returns a new strategy on each call, chosen from the current enhanced-mode answer.
        return isEnhancedMode() ? new VideoClickStrategy() : new PageClickStrategy();
    }

    @Override
    public void setDownloadListener(DownloadEventListener listener) {}

    @Override
    public void bindDownloadListener(DownloadEventListener listener, boolean adBusiness) {}

    @Override
    public AdActionHandler getActionHandler() {
        // Double-checked creation; the handler keeps the context that getContext returned at the
        // moment it was first needed.
        if (stateHolder == null) {
            synchronized (this) {
                if (stateHolder == null) {
                    stateHolder = new AdActionHandler(getContext(), adInfo);
                }
            }
        }
        return stateHolder;
    }
}
