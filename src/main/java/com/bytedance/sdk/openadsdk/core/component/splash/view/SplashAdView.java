/*
 * Loads, shows and tears down one splash ad. loadAd checks the request and builds a TsView
 * container holding a countdown, a logo, a voice button and an EmptyView. The EmptyView's onShow
 * callback does the exposure work: it reports the ad, enables clicks, starts the countdown and
 * notifies the splash listener and the preloader. A click, a skip or the end of the countdown
 * builds a follow-on SplashRenderer. attachToActivity then moves the renderer's view in place of
 * the container and binds a callback that drives a main-thread countdown ending in release().
 * Shared atomic and boolean flags keep every report and close to one firing.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.api.open.listener.AdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.listener.AdLoadCallback;
import com.bytedance.sdk.openadsdk.ad.model.request.AdRequest;
import com.bytedance.sdk.openadsdk.api.open.splash.SplashCardData;
import com.bytedance.sdk.openadsdk.core.AdDataUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.click.PlayableClickHandler;
import com.bytedance.sdk.openadsdk.core.shield.check.guard.ClickGuard;
import com.bytedance.sdk.openadsdk.core.shield.check.guard.ReportTracker;
import com.bytedance.sdk.openadsdk.core.s.vf.vf.BaseAdReporter;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashEventReporter;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashRenderer;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashSession;
import com.bytedance.sdk.openadsdk.core.component.splash.TsView;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownController;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountDownView;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener;
import com.bytedance.sdk.openadsdk.core.component.splash.controller.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterial;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashMaterialInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashStyleInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashPreloader;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.config.DisplayConfig;
import com.bytedance.sdk.openadsdk.core.dispatch.TaskDispatcher;
import com.bytedance.sdk.openadsdk.core.download.ControllerFactory;
import com.bytedance.sdk.openadsdk.core.fc.action.AdClickController;
import com.bytedance.sdk.openadsdk.core.download.action.bridge.BridgeState;
import com.bytedance.sdk.openadsdk.core.download.action.callback.LandingCallback;
import com.bytedance.sdk.openadsdk.core.download.api.DownloadController;
import com.bytedance.sdk.openadsdk.core.download.api.DownloadListener2;
import com.bytedance.sdk.openadsdk.core.image.DynamicTemplateInfo;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.util.AdStatistics;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ClickTrackUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.vendor.VendorStrategy;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api.MediationManager;
import com.bytedance.sdk.openadsdk.secure.SecureBroadcaster;
import com.bytedance.sdk.openadsdk.splash.bridge.send.SplashAdSender;
import com.bytedance.sdk.openadsdk.splash.bridge.send.SplashCardSender;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;
import app.values.plugin.group.core.impl.GroupList;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdView extends SplashCardData implements MessageHandler.Callback, TsView.AttachListener {
    public SplashMaterialInfo splashParams;
    public DynamicTemplateInfo templateInfo;
    public SplashAdSender splashListener;
    /**
     * Bound to the main looper, so handleMessage and the scheduleClose runnable run on the UI
     * thread. Message 1 is one follow-on countdown tick and message 2 ends that countdown.
     */
    private final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    // 倒计时控制器
    public CountDownController countDownController = null;
    /**
     * Starts at 3 and is replaced in initSplashView only when the model's play mode code is
     * positive.
     */
    public int countdownSeconds = 3;
    /**
     * Set in loadAd when either SDK preload or skip flag is on. While false, the EmptyView is told
     * to check showing and is removed once onShow has run.
     */
    private boolean needShowCheck = false;
    public NativeVideoController videoController;
    /**
     * Set by the scheduleClose runnable 100 ms after a reported click. Once true, canShowSplash is
     * false, so later createSplashView calls build a renderer but do not load it.
     */
    public boolean isDelayPassed = false;
    public boolean isClosed = false;
    public Map<String, Object> clickParams = new HashMap<>();
    public boolean shouldReleaseVideo = false;
    /**
     * Reset to 1 by onResume, incremented by each onCountdownTick and sent with the dismiss report
     * in onAdDismissed.
     */
    private int countdownTick = 0;
    public boolean isStopped;
    public boolean isSplashViewCreated;
    /**
     * Held softly so the app's callback can be reclaimed; every reader checks both the reference
     * and get() before calling it.
     */
    public SoftReference<AdLoadCallback> callbackRef;
    public TsView splashContainer;
    private Context context;
    /**
     * Wall-clock millis taken in onShow. It stays 0 until shown, which makes skipSplash report a
     * duration of 0.
     */
    public long showStartTime = 0L;
    /**
     * One-shot guards: reportEcpm and reportPrice send their tracking call at most once per
     * instance.
     */
    private boolean isEcpmReported = false;
    private boolean isPriceReported = false;
    public PlayableClickHandler clickHandler;
    public boolean hasVideo;
    private Activity activity;
    private SplashLoadCallback<SplashStyleInfo, SplashMaterial> loadCallback;
    public SplashMaterial renderer;
    private SplashPreloader splashLoader;
    private SplashRenderer splashView;
    private AdRequest loadInfo;
    public SlideCallback slideListener;
    public AdModel adModel;
    private String slotId;
    private SplashCardSender loadListener;
    public int interactionType = -1;
    public SplashAdInfo materialResult;
    public final Map<String, Object> eventParams = new HashMap<>();
    /**
     * Null until setEcpm; passed to the detail report in onShow and to the click guard on every
     * check.
     */
    private Double ecpm = null;
    /**
     * The first onShow flips this, so the listener's show fires once unless the SDK asks for
     * immediate reporting.
     */
    public AtomicBoolean isLoadReported = new AtomicBoolean(false);
    private SplashSession splashSession = new SplashSession();
    public AtomicBoolean isExposed = new AtomicBoolean(false);
    public AtomicBoolean isReported = new AtomicBoolean(false);
    public AtomicBoolean isShowSuccess = new AtomicBoolean(false);
    private boolean isSoundOn = true;
    public AtomicBoolean isLoaded = new AtomicBoolean(false);
    public DownloadController downloadController;
    public int adIndex = -1;
    public boolean isAlive = true;
    /**
     * Set in onShow; the ClickGuard check returns it, so clicks arriving before the ad is shown
     * are refused.
     */
    public final AtomicBoolean isRenderDone = new AtomicBoolean(false);
    private final AtomicBoolean isReportedShow = new AtomicBoolean(false);
    /**
     * Set once attachToContainer gets past its guards. Before that, release() only clears isAlive
     * and frees nothing.
     */
    private boolean isReparented;
    /**
     * Only the value 2, combined with countdown being enabled for the model, makes startCountdown
     * use countDownController instead of the container's view.
     */
    public final AtomicInteger skipState = new AtomicInteger(0);

    @Override
    public Map<String, Object> getExtraInfo() {
        // Returns the model's raw content, adding the landing URL under a key when the first ad
        // entry is a valid AdLandingInfo. It expects at least one entry in the ad list, and
        // returns null when no model has been loaded.
        if (adModel != null) {
            AdLandingInfo info = (AdLandingInfo)adModel.getAdList().get(0);
            if (info == null) {
                return adModel.getRawContent();
            } else {
                if (!info.isValid()) {
                    return adModel.getRawContent();
                } else {
                    String landingUrl = info.getLandingUrl();
                    Map<String, Object> map = adModel.getRawContent();
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 38), landingUrl);
                    return map;
                }
            }
        }
        return null;
    }

    @Override
    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public View getAdView() {
        // Only the follow-on renderer's view is exposed, and only after createSplashView actually
        // loaded it.
        if (!isSplashViewCreated) return null;
        if (splashView != null) {
            return splashView.getView();
        }
        return null;
    }

    @Override
    public MediationManager createMediationManager() {
        return new MediationSplashManagerDefault();
    }

    @Override
    public View getRenderedView() {
        return null;
    }

    public void setSlideListener(SlideCallback listener) {
        this.slideListener = listener;
    }

    @Override
    public void onSkipAction() {
        // getAndSet makes the skip report fire once however often this is called, while the skip
        // icon is hidden (8 is View.GONE) on every call.
        if (!isSkipped.getAndSet(true)) {
            SplashEventReporter.report(2, adModel, slotId, 0);
        }
        if (splashContainer != null) {
            splashContainer.setSkipIconVisibility(8);
        }
    }

    @Override
    public int getInteractionType() {
        // -1 without a model, the same value interactionType starts with.
        if (adModel == null) return -1;
        return adModel.getClickType();
    }

    /**
     * Removes only the first EmptyView child found. The break also keeps the loop from walking
     * indexes shifted by the removal.
     */
    private void removeEmptyView() {
        if (splashContainer == null) return;
        if (splashContainer.getChildCount() <= 0) return;
        for (int i = 0; i < splashContainer.getChildCount(); i++) {
            View child = splashContainer.getChildAt(i);
            if (child != null && (child instanceof EmptyView)) {
                splashContainer.removeView(child);
                break;
            }
        }
    }

    public AtomicBoolean isSkipped = new AtomicBoolean(false);
    public int templateType = -1;

    @Override
    public void onResume() {
        // Restarts the countdown only after a successful show; before that, resuming just resets
        // the tick count.
        if (isShowSuccess != null && isShowSuccess.get()) {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 210));
            if (splashContainer != null && splashContainer.getCountDownView() != null && splashContainer.getCountDownView().getView() != null) {
                splashContainer.getCountDownView().getView().setVisibility(View.VISIBLE);
            }
            startCountdown(isSkipped.get());
        }
        countdownTick = 1;
    }

    /**
     * Builds a fresh SplashRenderer on each call and clears isEventReported, so a later finish
     * message reports again. The renderer is loaded, marked created, set to state 2 and tied to
     * the session only when the session is not cancelled and canShowSplash holds. For example, a
     * skip after scheduleClose fired finds isDelayPassed true, leaves the renderer unloaded and
     * leaves isSplashViewCreated as it was.
     */
    private void createSplashView() {
        isEventReported = false;
        splashView = new SplashRenderer();
        splashView.init(context, adModel);
        boolean shouldShow = !splashSession.isCancelled() && canShowSplash();
        if (shouldShow) {
            // A set but already-cleared soft reference also yields null from get(), the same as
            // never having a callback.
            if (callbackRef == null) {
                splashView.load(slotId, templateType, splashSession, null);
            } else {
                splashView.load(slotId, templateType, splashSession, callbackRef.get());
            }
            isSplashViewCreated = true;
            splashView.setState(2);
            if (splashSession != null) {
                splashSession.attach(this);
            }
        }

    }

    private boolean canShowSplash() {
        // All four must hold: the display config allows showing, the post-click delay has not run,
        // and the ad has been neither closed nor stopped.
        return AdDisplayConfig.shouldShow(adModel)
                && !isDelayPassed
                && !isClosed
                && !isStopped;
    }

    /**
     * Wires the container for showing and clicking. It expects splashContainer and adModel to be
     * set, which initSplashView ensures before calling it.
     */
    private void setupViews() {
        int timeout = adModel.getTimeoutMillis();
        // The EmptyView watches the container with the model's timeout and is bound as ad type 3.
        EmptyView emptyView = new EmptyView(context, splashContainer, timeout);
        emptyView.bind(adModel, slotId);
        emptyView.setAdType(3);
        splashContainer.addView(emptyView);
        emptyView.setCallback(new EmptyView.Callback() {
            // Per-callback flag. The first handleClick starts the download flow for click type 4;
            // later calls only refresh an existing controller's state and rebind its listener.
            private volatile boolean clicked = false;
            
            private void handleClick() {
                if (clicked) {
                    if (downloadController != null) {
                        try {
                            downloadController.updateState(false);
                            // The listener records download stats unless the model's mode is 1.
                            bindDownloadListener(AdConfig.getMode(adModel) != 1);
                        } catch (Exception exception) {

                        }

                    }
                    return;
                }
                clicked = true;
                int clickType = adModel.getClickType();
                if (clickType == 4) {
                    // The controller is built off the main thread. Then the Activity hosting the
                    // container's parent performs the click; nothing is clicked when that context
                    // is not an Activity.
                    AsyncExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 51)) {
                        @Override
                        public void run() {
                            initDownloadHandler(AdConfig.getMode(adModel) != 1);
                            if (downloadController != null) {
                                downloadController.updateState(false);
                            }
                            if (downloadController != null 
                                    && splashContainer != null 
                                    && splashContainer.getParent() != null) {
                                Context context = null;
                                try {
                                    // A parent that is not a View throws a ClassCastException
                                    // here; it is swallowed, context stays null and no click is
                                    // made.
                                    context = ((View) splashContainer.getParent()).getContext();
                                } catch (Exception e) {
                                }
                                if (context instanceof Activity) {
                                    downloadController.performClick((Activity) context);
                                }
                            }

                        }
                    });
                }
            }

            @Override
            public void onVisibilityChanged(boolean visible) {

                // A download controller only exists after a type 4 click, so becoming visible
                // starts a download only then.
                if (downloadController != null && visible) {
                    downloadController.startDownload();
                }
            }

            @Override
            public void onClick() {
                handleClick();
            }

            @Override
            public void onShow(View view, Map<String, Object> extras) {
                // Order matters here. Click state is handled first, then the show is timestamped
                // and the render flag is set before bindSplashView enables clicks. The countdown
                // starts next, the listener and the preloader are notified, and isShowSuccess
                // turns true for onResume.
                handleClick();
                showStartTime = System.currentTimeMillis();
                if (slideListener != null) {
                    slideListener.onAdClicked();
                }
                if (adModel != null && materialResult != null) {
                    adModel.setExposureInfo(materialResult.getExposureInfo());
                    // Click parameters get the ad type name and the ad index, but only when both
                    // the model and the material result exist.
                    clickParams.put(Base64Decryptor.decodeString(new byte[]{}, 185), SdkContext.getInstance().getTypeName(AdUtils.getAdType(adModel)));
                    clickParams.put(StringDecoder.decryptString(new byte[]{}, 182), adIndex);
                }
                if (extras != null && extras.containsKey(StringDecoder.decryptString(new byte[]{}, 202))) {
                    clickParams.put(Base64Decryptor.decodeString(new byte[]{}, 249), extras.get(Base64Decryptor.decodeString(new byte[]{}, 163)));
                }
                clickParams.put(StringDecoder.decryptString(new byte[]{}, 133), isLoadReported.get());
                isRenderDone.set(true);
                // Keeps the detail report, vendor state resolution and show statistics to one
                // firing per instance.
                if (!isReportedShow.get()) {
                    isReportedShow.set(true);
                    AdReporter.reportAdDetail(adModel, slotId, clickParams, ecpm);
                    VendorStrategy.getInstance().resolveState();
                    AdStatistics.onShow(adModel != null ? adModel.getClickEventCount() : 0);
                }
                bindSplashView();
                // With show checking on, the EmptyView stays in the container.
                if (!needShowCheck) {
                    removeEmptyView();
                }
                startCountdown(isSkipped.get());
                boolean reportImmediate = SdkContext.getInstance().isReportImmediate();
                // Short-circuit order matters: with no listener, isLoadReported is not flipped.
                // With a listener, the first show always fires, and later ones fire only when
                // immediate reporting is on.
                if (splashListener != null && (!isLoadReported.getAndSet(true) || reportImmediate)) {
                    splashListener.show(SplashAdView.this);
                    // Video ads that carry video info also have their video URL broadcast.
                    if (adModel != null && adModel.isVideoAd() && adModel.getVideoInfo() != null) {
                        SecureBroadcaster.getInstance().sendSecureBroadcast(context, adModel.getVideoInfo().getUrl());
                    }
                }
                // Replaces the lifecycle tracker's foreground listener; resetAdState clears it
                // again on skip or countdown end.
                registerAdListener();
                isShowSuccess.set(true);
                if (splashContainer != null) {
                    splashContainer.setIsShowSuccess(true);
                }
                // Runs after the success flags are set, so the preloader is told of success once
                // the ad is fully marked as shown.
                notifyLoadResult(true);
            }

            @Override
            public void onDismiss() {

            }
        });
        if (!needShowCheck) {
            emptyView.setNeedCheckingShow(true);
        }
        eventParams.put(Base64Decryptor.decodeString(new byte[]{}, 209), templateType);
        // Click source 4. Once isClicked is set by a skip or the countdown end, taps on the click
        // bar button are dropped and other views still click normally.
        clickHandler = new PlayableClickHandler(context, adModel, slotId, 4) {
            @Override
            public void handleClick(View view, ClickInfo info) {
                if (!(view instanceof SplashClickBarBtn) || !isClicked) {
                    super.handleClick(view, info);
                }
            }
        };

        // The reporter first reports to this object; initDownloadHandler later points it at the
        // download controller.
        clickHandler.getComponent(BaseAdReporter.class).setListener(this);
        ReportTracker reportTracker = clickHandler.getComponent(ReportTracker.class);
        reportTracker.addExtras(eventParams);
        ClickGuard clickGuard = clickHandler.getComponent(ClickGuard.class);
        bindCallbacks(clickGuard, emptyView);
        clickHandler.bindDislikeView(splashContainer.getDislikeView());
        // Each reported click records the show start time, tells the listener and schedules the
        // follow-on view 100 ms later.
        clickHandler.getComponent(BaseAdReporter.class).setReportCallback(new BaseAdReporter.ReportCallback() {

            @Override
            public void onReport(View view, int clickType) {
                AdReporter.reportStartTime(showStartTime, adModel);
                if (splashListener != null) {
                    splashListener.click(SplashAdView.this);
                }
                scheduleClose();
            }
        });
        splashContainer.setSkipListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipSplash();
            }
        });
    }

    /**
     * The guard is refreshed with the current empty view, click parameters, slot and price on each
     * check. It passes only once onShow has set isRenderDone.
     */
    public void bindCallbacks(ClickGuard clickGuard, EmptyView emptyView) {
        clickGuard.setCallback(new ClickGuard.Condition2() {
            @Override
            public boolean check() {
                clickGuard.setEmptyView(emptyView);
                clickGuard.addExtras(clickParams);
                SplashAdView ad = SplashAdView.this;
                clickGuard.setSlotId(ad.slotId);
                Double ecpm = SplashAdView.this.ecpm;
                clickGuard.setPrice(ecpm);
                return isRenderDone.get();
            }
        });
    }

    /**
     * Does nothing when already skipped or before the container exists. In the controller path, a
     * null controller also means no countdown starts. The view path sets a finish listener, turns
     * auto start off and starts explicitly, so onCountdownEnd runs when the countdown reaches its
     * end.
     */
    public void startCountdown(boolean isSkipped) {
        if (isSkipped) {
            return;
        }
        if (splashContainer == null) return;
        boolean show = skipState.get() == 2 && AdCountdownUtils.isCountdownEnabled(adModel);
        if (show) {
            if (countDownController != null) {
                countDownController.start();
                return;
            }
        } else {
            CountDownView countDownView = splashContainer.getCountDownView();
            if (countDownView != null) {
                countDownView.setCountdownListener(new CountdownListener() {
                    @Override
                    public void onFinish() {
                        onCountdownEnd();
                    }
                });
                countDownView.setAutoStart(false);
                countDownView.start();
            }
        }
    }

    /**
     * Message 1 counts one second and either reposts itself or sends message 2. For example, with
     * totalSeconds 3, ticks land at 1, 2 and 3 seconds, and at elapsed 3 message 2 is sent.
     * Message 2 reports and then releases, and other values are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 1) {
            if (what == 2) {
                // Skipped when the renderer's onRelease already ran, or when the model may not be
                // shown.
                if (!isEventReported && AdDisplayConfig.shouldShow(adModel)) {
                    try {
                        JSONObject extras = new JSONObject();
                        extras.put(StringDecoder.decryptString(new byte[]{}, 26), 0);
                        AdReporter.reportJsonAlt(adModel, StringDecoder.decryptString(new byte[]{}, 45), StringDecoder.decryptString(new byte[]{}, 120), extras);
                    } catch (JSONException e) {
                        Logger2.e(e);
                    }
                }
                release();
                return;
            }
            return;
        }
        elapsedSeconds = elapsedSeconds + 1L;
        if (elapsedSeconds >= totalSeconds) {
            handler.sendEmptyMessage(2);
        } else {
            handler.sendEmptyMessageDelayed(1, 1000L);
        }
    }

    /**
     * Cleared by createSplashView and set by the render callback's onRelease, so message 2 does
     * not report again after the renderer released itself.
     */
    private boolean isEventReported;

    /**
     * Before reparenting it only clears isAlive and keeps every resource. Afterwards it runs once:
     * it frees the session and the video, and drops the listener, the download controller and the
     * activity.
     */
    private void release() {
        if (!isReparented) {
            isAlive = false;
            return;
        }
        if (isReleased) return;
        isReleased = true;
        if (splashSession != null) {
            splashSession.release();
            splashSession = null;
        }
        if (videoController != null) {
            videoController.release();
        }
        splashListener = null;
        downloadController = null;
        activity = null;
    }

    /**
     * Runs on the main handler after 100 ms. If the static bridge flag is pending and the
     * controller is an AdClickController, the flag is cleared and the show waits for the landing
     * page helper's onReady. If the flag is pending with any other controller, the flag is cleared
     * and the renderer is not shown. Otherwise the renderer is shown at once.
     */
    public void scheduleClose() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isDelayPassed = true;
                if (BridgeState.pending) {
                    BridgeState.pending = false;
                    if (downloadController instanceof AdClickController) {
                        AdClickController controller = (AdClickController) downloadController;
                        controller.getLandingPageHelper().setBridge(new LandingCallback() {
                            @Override
                            public void onReady() {
                                if (splashView != null) {
                                    splashView.show();
                                }
                            }
                        });
                        return;
                    }
                } else if (splashView != null) {
                    splashView.show();
                }
            }
        }, 100L);
    }

    /**
     * Raw pixel Y from ACTION_DOWN, compared with the ACTION_UP position to measure the swipe.
     */
    private float touchDownY;

    /**
     * The isClosed guard makes the close work run once. isClicked is set so the click bar and the
     * countdown-end close are blocked, and the preloader is told false. The listener's close with
     * reason 1 still fires on every call while a listener is set.
     */
    public void skipSplash() {
        if (!isClosed) {
            isClosed = true;
            isClicked = true;
            if (!TextUtils.isEmpty(adModel.getLandingPageUrl())) {
                // Shown at 10000 ms and skipped at 12500 ms gives 2500. If never shown, the
                // duration is 0.
                long duration = showStartTime > 0 ? (System.currentTimeMillis() - showStartTime) : 0;
                AdReporter.reportTimeValue(duration, adModel);
            }
            createSplashView();
            AdReporter.reportStartTime(showStartTime, adModel);
            notifyLoadResult(false);
            resetAdState();
        }
        if (splashListener != null) {
            splashListener.close(this, 1);
        }
    }

    /**
     * Passes the stored load callback and load info to the preloader; true comes from onShow and
     * false from skip or countdown-end closes.
     */
    public void notifyLoadResult(boolean success) {
        if (splashLoader != null) {
            splashLoader.showSplashAd(loadCallback, adModel, loadInfo, success);
        }
    }

    /**
     * Marks the splash as active and clears the foreground listener that registerAdListener
     * installed. If there is no tracker, only the active flag is set.
     */
    public void resetAdState() {
        AdSdkManager.getInstance().setSplashActive(true);
        final ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) return;
        tracker.setForegroundListener((ActivityLifecycleTracker.ForegroundListener) null);
    }

    public boolean isClicked = false;
    public View.OnTouchListener slideTouchListener;
    private float lastTouchY;

    /**
     * Active only for material type 5. Sizes and touch points are converted to dp, and the touch
     * must lie inside an inner box. x must be at least getHeightLimit() and y at least
     * getMaxLimit(), while the right and bottom gaps must reach getWidthLimit() and getMinLimit().
     * An upward swipe longer than the requestTimeout value, in dp, counts as a click.
     */
    public void setupSlideUpTouch() {
        if (adModel == null) return;
        DisplayConfig config = adModel.getDisplayConfig();
        if (config == null) return;
        if (config.getMaterialType() != 5) return;
        int requestTimeout = config.getRequestTimeout();
        DisplayConfig.Limits limits = config.getLimits();
        slideTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int width = ScreenUtils2.px2dpDensity(context, v.getWidth());
                int height = ScreenUtils2.px2dpDensity(context, v.getHeight());
                int x = ScreenUtils2.px2dpDensity(context, event.getX());
                int y = ScreenUtils2.px2dpDensity(context, event.getY());
                boolean inLimits = (x >= limits.getHeightLimit()) && (y >= limits.getMaxLimit())
                        && (width - x >= limits.getWidthLimit()) && (height - y >= limits.getMinLimit());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning false on ACTION_DOWN means the view gets no more events of
                        // that gesture.
                        if (!inLimits) return false;
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!inLimits) return false;
                        lastTouchY = event.getY();
                        int distance = ScreenUtils2.px2dpDensity(context, Math.abs(lastTouchY - touchDownY));
                        // A negative difference means the finger moved up. For example, down at
                        // 800 dp and up at 700 dp gives a distance of 100, which clicks when the
                        // threshold is 50.
                        if ((lastTouchY - touchDownY < 0) && (distance > requestTimeout)
                                && (clickHandler != null) && (splashContainer != null)) {
                            clickHandler.onClick(splashContainer);
                        }
                        break;
                }
                // Consuming every in-bounds event keeps the rest of the gesture coming to this
                // listener.
                return true;
            }
        };
        if (splashContainer != null) {
            splashContainer.setSlideUpTouchListener(slideTouchListener);
        }
    }

    /**
     * Builds the follow-on renderer and reports the start time. It closes with reason 2 and tells
     * the preloader false only when a listener exists and no skip or click bar use happened first.
     * It sets isClicked so this close happens once, and resets the ad state every time.
     */
    public void onCountdownEnd() {
        createSplashView();
        AdReporter.reportStartTime(showStartTime, adModel);
        if (splashListener != null) {
            if (!isClicked) {
                isClicked = true;
                splashListener.close(this, 2);
                notifyLoadResult(false);
            }
        }
        resetAdState();
    }

    /**
     * Handler countdown state: elapsedSeconds counts message 1 ticks up to totalSeconds.
     * totalSeconds defaults to 5 until the renderer supplies a remaining time.
     */
    private long elapsedSeconds = 0L;
    private long totalSeconds = 5L;

    @Override
    public void onAdDismissed() {
        if (downloadController != null) {
            downloadController.destroy();
        }
        if (adModel != null) {
            AdDataUtils.track(adModel.getAdDisplayTitle());
        }
        AdStatistics.onDismiss(adModel != null ? adModel.getClickEventCount() : 0);
        CountDownController controller = countDownController;
        if (controller != null) {
            controller.stop();
        }
        SplashEventReporter.report(1, adModel, slotId, countdownTick);
    }

    private void registerAdListener() {
        // Expects the lifecycle tracker to exist. Installs a listener that reports foreground and
        // background times for this model.
        AdSdkManager.getInstance().getLifecycleTracker().setForegroundListener(new SplashAdView.SplashLogListener(adModel));
    }

    @Override
    public PluginValueSet getPluginValues() {
        // Adds the default SDK config under key 1 to the parent's values.
        GroupList group = GroupList.of(super.getPluginValues());
        group.put(1, SdkConfig.DEFAULT_CONFIG);
        return group.build();
    }

    @Override
    public void onViewAttached(ViewGroup view) {
    }

    @Override
    public void setInteractionListener(AdInteractionListener listener) {
        // Without a model there is no key, so the listener is not stored. onAdDismissed later
        // tracks it under the same display title.
        if (adModel == null) {
            return;
        }
        AdDataUtils.store(adModel.getAdDisplayTitle(), listener, AdInteractionListener.class);
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    @Override
    public void onCountdownTick(boolean paused) {
        // Forwards the pause state to the controller and counts the tick even when no controller
        // exists.
        if (countDownController != null) {
            countDownController.setPaused(paused);
        }
        countdownTick = (countdownTick + 1);
    }

    @Override
    public void setAdLoadCallback(AdLoadCallback callback) {
        // A null callback is ignored, so an earlier callback stays in place.
        if (callback == null) return;
        callbackRef = new SoftReference<>(callback);
    }

    @Override
    public void setSplashListener(SplashAdSender splashListener) {
        this.splashListener = splashListener;
    }

    @Override
    public void setCardSender(SplashCardSender loadListener) {
        this.loadListener = loadListener;
        // After release() the session is null, and the sender is then only kept on this object.
        if (splashSession != null) {
            splashSession.setSender(loadListener);
        }
    }

    @Override
    public void attachToActivity(ViewGroup container, Activity activity) {
        // The activity is kept for the render callback's getActivity before the view is moved.
        this.activity = activity;
        attachToContainer(container);
    }

    @Override
    public void reportEcpm(Double ecpm) {
        if (isEcpmReported) {
            return;
        }
        // The flag is set only after the send call returns, and is checked first on each call.
        ClickTrackUtils.sendTrackUrlAsync(adModel, ecpm);
        isEcpmReported = true;
    }

    @Override
    public void reportPrice(Double serverPrice, String symbol, String adnName) {
        if (isPriceReported) {
            return;
        }
        ClickTrackUtils.sendTrackUrlWithParamsAsync(adModel, serverPrice, symbol, adnName);
        isPriceReported = true;

    }

    public void setHasVideo(boolean video) {
        hasVideo = video;
        // Re-runs the voice button setup so a container created earlier reflects the new flag.
        setupVoiceView();
    }

    /**
     * A null request or callback returns silently. A missing material result or missing params
     * ends with renderer state 3, an error message and an immediate callback. Otherwise it takes
     * the model, sets needShowCheck and builds the container. setSplashParams with update true
     * keeps any params set earlier.
     */
    public void loadAd(SplashRequest request, SplashLoadCallback<SplashStyleInfo, SplashMaterial> callback, SplashPreloader loader) {
        if (request == null || callback == null) {
            return;
        }
        splashLoader = loader;
        isLoaded.set(request.isLoaded());
        loadCallback = callback;
        renderer = new SplashMaterial();
        renderer.setLoaded(request.isLoaded());
        renderer.setSource(request.getSource());
        renderer.setOwner(this);
        context = request.getContext();
        slotId = request.getSlotId();
        materialResult = request.getMaterialResult();
        SplashMaterialInfo info = request.getMaterialInfo();
        setSplashParams(info, true);
        loadInfo = request.getLoadInfo();
        if (materialResult == null) {
            renderer.setState(3);
            renderer.setErrorMessage(Base64Decryptor.decodeString(new byte[]{}, 159));
            callback.onLoadResult(renderer);
            return;
        }
        // Checked after setSplashParams, so params set before loadAd still count even when the
        // request has none.
        if (this.splashParams == null) {
            renderer.setState(3);
            renderer.setErrorMessage(StringDecoder.decryptString(new byte[]{}, 184));
            callback.onLoadResult(renderer);
            return;
        }
        adModel = materialResult.getAdModel();
        boolean splashPrecacheEnable = SdkContext.getInstance().isSplashPreloadEnabled();
        boolean splashLoadSdkEnable = SdkContext.getInstance().isSplashSkipAllowed();
        needShowCheck = splashLoadSdkEnable || splashPrecacheEnable;
        initSplashView();
    }

    /**
     * Shown only for video ads that have a container. A bidding price type of 0 hides the video
     * view instead. Each tap swaps the icon, flips isSoundOn and passes the flipped value to
     * setMuted. For example, the first tap shows the first drawable and calls setMuted(false).
     */
    private void setupVoiceView() {
        if (!hasVideo || splashContainer == null) {
            return;
        }
        AdModel adModel = this.adModel;
        boolean banner = adModel != null && adModel.getAdBiddingInfo() != null
                && adModel.getAdBiddingInfo().getPriceType() == 0;
        if (banner) {
            splashContainer.setVideoViewVisibility(View.GONE);
            return;
        }
        splashContainer.setVideoViewVisibility(View.VISIBLE);
        splashContainer.setVoiceViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable drawable = isSoundOn
                        ? ColorUtils.getDrawable(context, StringDecoder.decryptString(new byte[]{}, 53))
                        : ColorUtils.getDrawable(context, Base64Decryptor.decodeString(new byte[]{}, 212));
                splashContainer.setVoiceViewImageDrawable(drawable);
                isSoundOn = !isSoundOn;
                if (videoController != null) {
                    videoController.setMuted(isSoundOn);
                }
            }
        });
    }

    private void initDownloadHandler(boolean fromClick) {
        // Called from a background executor; the new controller also becomes the click reporter's
        // listener.
        this.downloadController = ControllerFactory.create(this.context, this.adModel, this.slotId, false);
        bindDownloadListener(fromClick);
        if (this.clickHandler != null) {
            this.clickHandler.getComponent(BaseAdReporter.class).setListener(this.downloadController);
        }
    }

    /**
     * Expects downloadController to be set. Every event is forwarded to the app's callback while
     * it is still reachable. Only click-started downloads record stats, with codes 1 to 6 and a
     * percentage.
     */
    private void bindDownloadListener(boolean fromClick) {
        String traceKey = adModel.getUniqueKey();
        downloadController.setListener(new DownloadListener2() {
            @Override
            public void onDownloadProgress(long totalBytes, long downloadedBytes, String fileName, String extra) {
                SoftReference<AdLoadCallback> ref = callbackRef;
                if (ref != null && ref.get() != null) {
                    ref.get().onDownloadProgress(totalBytes, downloadedBytes, fileName, extra);
                }

                if (fromClick && totalBytes > 0) {
                    // Multiplying in long before dividing keeps precision; 512 of 2048 bytes gives
                    // 25. A total of 0 is skipped to avoid dividing by zero.
                    int progress = (int) (downloadedBytes * 100 / totalBytes);
                    TaskDispatcher.EventStats.recordStats(traceKey, 4, progress);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long downloadedBytes, String fileName, String extra) {
                SoftReference<AdLoadCallback> ref = callbackRef;
                if (ref != null && ref.get() != null) {
                    ref.get().onDownloadPaused(totalBytes, downloadedBytes, fileName, extra);
                }
                if (fromClick && totalBytes > 0) {
                    int progress = (int) (downloadedBytes * 100 / totalBytes);
                    TaskDispatcher.EventStats.recordStats(traceKey, 2, progress);
                }
            }

            @Override
            public void onDownloadStart() {
                SoftReference<AdLoadCallback> ref = callbackRef;
                if (ref != null && ref.get() != null) {
                    ref.get().onDownloadStart();
                }
                if (fromClick) {
                    TaskDispatcher.EventStats.recordStats(traceKey, 1, 0);
                }
            }

            @Override
            public void onDownloadFinished(long total, long current, String fileName, String extra) {
                SoftReference<AdLoadCallback> ref = callbackRef;
                if (ref != null && ref.get() != null) {
                    ref.get().onDownloadFinished(total, current, fileName, extra);
                }
                if (fromClick && total > 0) {
                    int progress = (int) (current * 100 / total);
                    TaskDispatcher.EventStats.recordStats(traceKey, 3, progress);
                }
            }

            @Override
            public void onInstalled(long totalSize, String fileName, String extra) {
                SoftReference<AdLoadCallback> ref = callbackRef;
                if (ref != null && ref.get() != null) {
                    ref.get().onInstalled(totalSize, fileName, extra);
                }
                if (fromClick) {
                    TaskDispatcher.EventStats.recordStats(traceKey, 5, 100);
                }
            }

            @Override
            public void onDownloadFailed(String fileName, String errorMsg) {
                SoftReference<AdLoadCallback> ref = callbackRef;
                if (ref != null && ref.get() != null) {
                    ref.get().onDownloadFailed(fileName, errorMsg);
                }
                if (fromClick) {
                    TaskDispatcher.EventStats.recordStats(traceKey, 6, 100);
                }
            }
        });
    }

    private void setCountDownTime(int seconds) {
        // During loadAd the container does not exist yet, so params countdowns are not applied
        // there; initSplashView sets the time after creating it.
        if (splashContainer != null) {
            splashContainer.setCountDownTime(seconds);
        }
    }

    private boolean isReleased = false;

    /**
     * Runs once, and only after a loaded renderer exists. It pauses video and detaches the
     * renderer view from its current parent. If the container had a parent, the renderer view
     * takes its place and the container is emptied and dropped. Then the view's listeners are
     * cleared and the render callback is bound.
     */
    private void attachToContainer(ViewGroup adContainer) {
        if (!isSplashViewCreated) return;
        if (splashContainer == null) return;
        if (adModel == null) return;
        if (splashView == null) return;
        if (isReparented) return;
        ViewParent oldParent = splashContainer.getParent();
        // Set before the renderer view null check, so even a failed attempt blocks retries and
        // lets release() do its work.
        isReparented = true;
        ViewGroup splashView = this.splashView.getView();
        if (splashView == null) return;
        if (videoController != null) {
            videoController.pause();
        }
        if (splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).addView(splashView);
            ScreenUtils2.removeFromParent(splashContainer);
            splashContainer.removeAllViews();
            splashContainer = null;
        }
        splashView.setOnClickListener(null);
        splashView.setOnTouchListener(null);
        // When requested, the video is freed before binding, so the renderer gets a null
        // controller.
        if (shouldReleaseVideo) {
            if (videoController != null) {
                videoController.release();
            }
            videoController = null;
        }
        // Ties the renderer's countdown to the handler. A negative value keeps ticking without
        // resetting, and 0 finishes at once. A positive value restarts counting; for example, 3
        // sets totalSeconds to 3, clears elapsed and ticks each second.
        this.splashView.bind(videoController, new SplashRenderer.RenderCallback() {
            @Override
            public Context getActivity() {
                return activity;
            }

            @Override
            public void onRelease() {
                isEventReported = true;
                release();
            }

            @Override
            public void onCountdownTick(long remainingSeconds) {
                handler.removeMessages(1);
                if (remainingSeconds < 0) {
                    handler.sendEmptyMessageDelayed(1, 1000L);
                    return;
                }
                if (remainingSeconds == 0) {
                    handler.sendEmptyMessage(2);
                } else {
                    totalSeconds = remainingSeconds;
                    elapsedSeconds = 0L;
                    handler.sendEmptyMessageDelayed(1, 1000L);
                }
            }

            @Override
            public void onCountdownStop() {
                // Removes only pending ticks; a message 2 already queued still runs.
                handler.removeMessages(1);
            }
        });
    }

    /**
     * Synchronized so params are set atomically. With update true, existing params are kept. With
     * update false they are replaced, even by null, and a non-null value also sets the countdown
     * and template.
     */
    public synchronized void setSplashParams(SplashMaterialInfo renderInfo, boolean update) {
        if (splashParams != null && update) {
            return;
        }
        splashParams = renderInfo;
        if (splashParams != null) {
            setCountDownTime(renderInfo.getCountdown());
            templateInfo = splashParams.getTemplateInfo();
        }
    }

    /**
     * Builds and fills the container. An ArrayIndexOutOfBoundsException is logged and leaves setup
     * partly done, possibly without the EmptyView or click handler.
     */
    private void initSplashView() {
        if (adModel == null) return;
        try {
            isClicked = false;
            splashContainer = new TsView(context, slotId, adModel);
            splashContainer.setAttachedToWindowListener(this);
            setupVoiceView();
            splashContainer.setCountDownViewPosition(adModel);
            if (adModel.getLogoMode() == 0) {
                if (splashContainer != null) {
                    splashContainer.setAdlogoViewVisibility(View.GONE);
                }
            } else {
                if (splashContainer != null) {
                    splashContainer.setAdlogoViewVisibility(View.VISIBLE);
                }
            }
            // A code of 0 or less shows 3 seconds and leaves countdownSeconds at its default.
            if (adModel.getPlayModeCode() <= 0) {
                setCountDownTime(3);
            } else {
                countdownSeconds = adModel.getPlayModeCode();
                setCountDownTime(countdownSeconds);
            }
            bindAdModel(adModel);
            setupViews();
        } catch (ArrayIndexOutOfBoundsException exception) {
            Logger2.e(Base64Decryptor.decodeString(new byte[]{}, 54), exception.getMessage());
        }
    }

    private void bindAdModel(AdModel model) {
        if (model == null) {
            return;
        }
        if (splashContainer != null) {
            splashContainer.bindAd(model);
        }
    }

    /**
     * Enables clicks on the container; the slide-up gesture is added only when the model's mode is
     * 1.
     */
    private void bindSplashView() {
        if (splashContainer != null) {
            splashContainer.bindAd(adModel.getSlotType(), clickHandler);
            if (AdConfig.getMode(adModel) == 1) {
                setupSlideUpTouch();
            }
        }
    }

    /**
     * Reports the splash ad's foreground and background events.
     */
    public static class SplashLogListener implements ActivityLifecycleTracker.ForegroundListener {

        public AdModel adModel;

        public SplashLogListener(AdModel model) {
            adModel = model;
        }

        /**
         * Each transition is reported with the current wall-clock time for the same model.
         */
        @Override
        public void onForeground() {
            AdReporter.reportLongEvent(adModel, StringDecoder.decryptString(new byte[]{}, 184), Base64Decryptor.decodeString(new byte[]{}, 208), System.currentTimeMillis());
        }

        @Override
        public void onBackground() {
            AdReporter.reportLongEvent(adModel, StringDecoder.decryptString(new byte[]{}, 59),  StringDecoder.decryptString(new byte[]{}, 212), System.currentTimeMillis());
        }
    }


    /**
     * Its onAdClicked is called from the EmptyView onShow callback, not from an actual click.
     */
    public interface SlideCallback {
        void onAdClicked();
    }

}
