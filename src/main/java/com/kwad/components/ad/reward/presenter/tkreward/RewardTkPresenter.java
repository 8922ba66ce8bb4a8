/*
 * Watches reward-video progress and, once play time and the remaining reward time pass thresholds
 * from the ad info, opens an exit dialog and shows the task panel while pausing playback. Panel
 * card events, page resumes and dialog dismissals share task state kept in the PopTaskManager
 * singleton: a pending-interaction flag, a close-required flag and a pop status that moves 0, 1,
 * 2, 3 and back to 0. Each resume or dismissal turns that state into a TachikomaState pushed to
 * the panel through jsTaskHandler. onBind registers the listeners and loads the ad info before any
 * progress event can arrive, registerJsHandlers supplies the bridge handler, and onUnbind removes
 * the listeners and resets all flags.
 */
package com.kwad.components.ad.reward.presenter.tkreward;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.jsbridge.dialog.RewardExitDialog;
import com.kwad.components.ad.reward.presenter.RewardVerifyHelper;
import com.kwad.components.ad.reward.presenter.tk.RewardPresenterBase;
import com.kwad.components.core.lifecycle.listener.PageLifecycleAdapter;
import com.kwad.components.core.lifecycle.listener.PageLifecycleListener;
import com.kwad.components.core.popup.PopTaskManager;
import com.kwad.components.core.proxy.ContextProvider;
import com.kwad.components.core.video.VideoProgressListener;
import com.kwad.components.core.webview.jshandler.ApkStatusJsHandler;
import com.kwad.components.core.webview.jshandler.CardStatusJsHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TachikomaHandler;
import com.kwad.components.core.webview.tachikoma.TkBridgeHandler;
import com.kwad.components.core.webview.tachikoma.handler.EnableGatedHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;
import com.kwad.components.core.webview.tachikoma.model.TachikomaSoundState;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.common.display.MemoryUtils;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeRegistrar;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jshandler.model.CardData;
import com.kwad.sdk.mvp.CallerContext;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.FilterKeys;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.PackageUtils;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.TouchCoordsView;

import guard.runtime.format.codec.MessageBuilder;
import app.util.text.crypto.decode.TextDecoder;

/**
 * Shows the Tachikoma task panel over the reward video and handles its callbacks.
 */
public final class RewardTkPresenter extends RewardPresenterBase implements TachikomaHandler {

    private AdInfo mAdInfo;
    /**
     * Minimum elapsed play time in milliseconds before the panel may appear, taken from the ad's
     * task show time in seconds.
     */
    private long minPlayTimeMs;
    /**
     * Null until registerJsHandlers runs; the lifecycle and dismiss listeners return early while
     * it is null.
     */
    private TkBridgeHandler jsTaskHandler;
    /**
     * Ensures the dialog and panel are triggered at most once per bind; cleared in onUnbind.
     */
    private boolean rewardTriggered;
    /**
     * Set when showPauseOverlay has paused playback; onWebClosed resumes playback only when this
     * is true.
     */
    private boolean panelShown;
    /**
     * Tracks whether the host page is paused, so closing the panel in a paused page does not
     * restart the video.
     */
    private boolean panelPaused;
    private RewardExitDialog exitDialog;

    private AdRewardPresenter.PlayCardResumeInterceptor playCardResumeInterceptor = new AdRewardPresenter.PlayCardResumeInterceptor() {
        @Override
        public boolean interceptPlayCardResume() {
            KSFrameLayout layout = mTkContainer;
            if (layout != null && mTkContainer.getVisibility() == View.VISIBLE) {
                // Card playback stays paused while the panel is visible
                return true;
            }
            return false;
        }
    };

    private final PageLifecycleListener pageStatusListener = new PageLifecycleAdapter() {
        @Override
        public void onPageResume(ContextProvider contextProvider) {
            panelPaused = false;
            if (jsTaskHandler == null) {
                return;
            }
            // A new state is built on every resume, so a value sent earlier is never reused.
            TachikomaState state = new TachikomaState();
            if (PopTaskManager.getInstance().isInteractionPending()) {
                PopTaskManager.getInstance().setInteractionPending(false);
                // Task type 0 reports status 1 whatever the close-required flag says; for other
                // types that flag picks status 1 or 0.
                if (AdInfoHelper.getRewardTaskType(mAdInfo) == 0) {
                    state.status = 1;
                    jsTaskHandler.updateState(state);
                    return;
                }

                if (PopTaskManager.getInstance().isCloseRequired()) {
                    state.status = 1;
                    jsTaskHandler.updateState(state);
                    return;
                }

                state.status = 0;
                jsTaskHandler.updateState(state);
            } else if (PopTaskManager.getInstance().isTaskActive()
                    && AdInfoHelper.getRewardTaskType(mAdInfo) == 1) {
                // Pop status 1 comes from onCardDataChanged; the check for the app package decides
                // whether the panel gets 0 or 2.
                if (PopTaskManager.getInstance().getPopStatus() == 1) {
                    String pkg = AdInfoHelper.getAppPackageName(mAdInfo);
                    if (!PackageUtils.isAppInstalled(getContext(), pkg)) {
                        state.status = 0;
                        jsTaskHandler.updateState(state);
                        return;
                    }
                    // The app is installed: report it and move on to the next status
                    state.status = 2;
                    PopTaskManager.getInstance().setPopStatus(2);
                    jsTaskHandler.updateState(state);
                } else if (PopTaskManager.getInstance().getPopStatus() == 3) {
                    state.status = 1;
                    PopTaskManager.getInstance().setPopStatus(0);
                    jsTaskHandler.updateState(state);
                }
            }
        }

        @Override
        public void onPagePause(ContextProvider contextProvider) {
            super.onPagePause(contextProvider);
            // Only the flag changes here; the panel state is recomputed on the next resume.
            panelPaused = true;
        }
    };

    private final VideoProgressListener mediaProgressListener = new VideoProgressListener() {
        @Override
        public void onMediaPlayProgress(long position, long timeMs) {
            super.onMediaPlayProgress(position, timeMs);
            // For example, with a show time of 5 s and a threshold of 3 s, at timeMs 6000 the
            // panel opens only if the value from computeRewardTime exceeds 9000.
            final long playedPosition = AdRewardPresenter.computeRewardTime(position, mAdInfo);
            long thresholdTime = AdInfoHelper.getRewardTaskThresholdTime(mAdInfo) * 1000L;
            if (timeMs > minPlayTimeMs && playedPosition - timeMs > thresholdTime) {
                // Progress events keep arriving after the trigger, so this guard keeps the dialog
                // from opening again.
                if (rewardTriggered) {
                    return;
                }
                // For task type 1 an installed app blocks the trigger; other types are blocked
                // once the caller context marks the task completed.
                if (AdInfoHelper.getRewardTaskType(mAdInfo) == 1) {
                    String pkg = AdInfoHelper.getAppPackageName(mAdInfo);
                    if (PackageUtils.isAppInstalled(getContext(), pkg)) {
                        return;
                    }
                } else if (mCallerContext.mTaskCompleted) {
                    return;
                }
                // Set before the dialog opens so that any progress event arriving later stops at
                // the guard.
                rewardTriggered = true;

                exitDialog.show(mCallerContext.getActivity(),
                        mCallerContext.mAdResultData, RewardTkPresenter.this);
                showPauseOverlay();
            }
        }
    };

    /**
     * Makes the panel visible, pauses playback if a controller exists and records that the panel
     * caused the pause.
     */
    private void showPauseOverlay() {
        mTkContainer.setVisibility(View.VISIBLE);
        if (mCallerContext.mPlayController != null) {
            mCallerContext.mPlayController.pause();
        }
        panelShown = true;
    }

    private TkBridgeHandler createJsHandler() {
        return new TkBridgeHandler() {

            @Override
            public void handleJsCall(final String data, @NonNull HandlerCallback callback) {
                super.handleJsCall(data, callback);
            }
        };
    }

    /**
     * Both branches do the same three steps in the same order: notify the listener, pause
     * playback, complete the reward.
     */
    private void onRewardEarned() {
        boolean needShowLandTip = RewardVerifyHelper.shouldDelayVerify(mCallerContext);
        String tag = TextDecoder.decode(new byte[]{}, 12);
        MessageBuilder.appendBoolean(new StringBuilder(StringDecoder.decode(new byte[]{}, 171)), needShowLandTip, tag);
        // When shouldDelayVerify is true the steps run after a 200 ms delay instead of at once.
        if (needShowLandTip) {
            IoUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public void run() {
                    if (mCallerContext.mRewardListener != null) {
                        mCallerContext.mRewardListener.onRewardVerify();
                    }
                    mCallerContext.mPlayController.pause();
                    mCallerContext.completeReward();
                }
            }, 200);
        } else {
            if (mCallerContext.mRewardListener != null) {
                mCallerContext.mRewardListener.onRewardVerify();
            }
            mCallerContext.mPlayController.pause();
            mCallerContext.completeReward();
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        getContext();

        // If disabled, the component stays inactive
        if (!DeviceUtil.isSupported()) {
            return;
        }

        panelPaused = false;

        Logger.d(TextDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 138));

        // The dialog is built once and kept across binds until onUnbind destroys it.
        if (exitDialog == null) {
            exitDialog = new RewardExitDialog(mCallerContext, -1L, getContext(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (jsTaskHandler == null) {
                        return;
                    }
                    TachikomaState state = new TachikomaState();
                    // Mirrors onPageResume, except that an installed app with pop status 1 sends
                    // nothing here and the pop status stays at 1.
                    if (PopTaskManager.getInstance().isInteractionPending()) {
                        PopTaskManager.getInstance().setInteractionPending(false);
                        if (AdInfoHelper.getRewardTaskType(mAdInfo) == 0) {
                            state.status = 1;
                            jsTaskHandler.updateState(state);
                        } else {
                            if (PopTaskManager.getInstance().isCloseRequired()) {
                                state.status = 1;
                                jsTaskHandler.updateState(state);
                            } else {
                                state.status = 0;
                                jsTaskHandler.updateState(state);
                            }
                        }
                    } else if (PopTaskManager.getInstance().isTaskActive()
                            && AdInfoHelper.getRewardTaskType(mAdInfo) == 1) {
                        if (PopTaskManager.getInstance().getPopStatus() == 1) {
                            String pkg = AdInfoHelper.getAppPackageName(mAdInfo);
                            if (!PackageUtils.isAppInstalled(getContext(), pkg)) {
                                state.status = 0;
                                jsTaskHandler.updateState(state);
                            }
                        } else if (PopTaskManager.getInstance().getPopStatus() == 3) {
                            state.status = 1;
                            PopTaskManager.getInstance().setPopStatus(0);
                            jsTaskHandler.updateState(state);
                        }
                    }
                }
            });
        }

        // Must run before the progress listener is added, because the listener reads mAdInfo and
        // minPlayTimeMs.
        mAdInfo = AdTemplateHelper.getAdInfo(((CallerContext) mCallerContext).mAdTemplate);
        // Seconds from the ad info become milliseconds; a show time of 5 gives 5000.
        minPlayTimeMs = AdInfoHelper.getRewardTaskShowTime(mAdInfo) * 1000L;

        if (mCallerContext.mPlayController != null) {
            mCallerContext.mPlayController.addVideoListener(mediaProgressListener);
        }
        mCallerContext.addPlayCardResumeInterceptor(playCardResumeInterceptor);
        mCallerContext.mPageLifecycleListeners.add(pageStatusListener);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (mCallerContext.mPlayController != null) {
            mCallerContext.mPlayController.removeVideoListener(mediaProgressListener);
        }
        mCallerContext.removePlayCardResumeInterceptor(playCardResumeInterceptor);
        mCallerContext.mPageLifecycleListeners.remove(pageStatusListener);
        // Destroying and nulling the dialog makes the next onBind create a fresh one.
        if (exitDialog != null) {
            exitDialog.destroy();
            exitDialog = null;
        }
        mTkContainer.setVisibility(View.GONE);
        // Clears the shared PopTaskManager state so the next ad does not inherit pending flags or
        // a pop status.
        PopTaskManager.getInstance().clear();

        // Resetting these lets the panel trigger again after a later bind.
        rewardTriggered = false;
        panelShown = false;
        panelPaused = false;
    }

    @Override
    public int getTaskViewId() {
        return R.id.ksad_js_task;
    }

    @Override
    public TouchCoordsView getTouchCoordsView() {
        return mCallerContext.mRootContainer;
    }

    @Override
    public String getTkTemplateId() {
        return AdRewardChecker.getTemplateId(((CallerContext) mCallerContext).mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return TextDecoder.decode(new byte[]{}, 227);
    }

    @Override
    public void onTkLoadStart(MuteHandler muteHandler) {
    }

    @Override
    public void onTkLoadError(EnableGatedHandler enableGatedHandler) {

    }

    @Override
    public void onTkLoadSuccess(TachikomaSoundState tachikomaSoundState) {

    }

    @Override
    public void onRenderFailed(TKRenderFailReason tkRenderFailReason) {
        Logger.d(StringDecoder.decode(new byte[]{}, 162), TextDecoder.decode(new byte[]{}, 117));
        // Hiding the container also makes the resume interceptor stop holding card playback.
        mTkContainer.setVisibility(View.GONE);
    }

    @Override
    public void onTkStateChanged(TachikomaPageState tachikomaPageState) {

    }

    @Override
    public void registerJsHandlers(ComponentRegistry registry, JsBridgeRegistrar jsBridgeRegistrar) {
        // A new handler is created on each registration and replaces any earlier one.
        jsTaskHandler = createJsHandler();
        registry.registerHandler(jsTaskHandler);
    }

    @Override
    public void onAdTemplateUpdated(AdTemplate adTemplate) {

    }

    @Override
    public void onCardDataChanged(@Nullable CardData cardData) {
        // The card-update notice goes out before any pop-state checks, even when the pop window is
        // disabled.
        mCallerContext.mRewardListener.notifyCardUpdate();
        String tag = TextDecoder.decode(new byte[]{}, 174);
        MessageBuilder.appendInt(new StringBuilder(StringDecoder.decode(new byte[]{}, 37)), cardData.index, tag);
        // Pop state is tracked only when the ad enables the second pop window; otherwise only the
        // notice above is sent.
        if (AdInfoHelper.isSecWindowPopEnabled(mAdInfo)) {

            PopTaskManager.getInstance().setCardIndex(cardData.index);
            // Index -1 clears the pending interaction and resets the pop status to 0.
            if (cardData.index == -1) {
                PopTaskManager.getInstance().setInteractionPending(false);
                PopTaskManager.getInstance().setPopStatus(0);
                return;
            } else if (AdInfoHelper.isPrimaryInteraction(mAdInfo)) {
                // For a primary interaction the status goes from anything but 2 to 1, and from 2
                // to 3; the pending flag is left untouched.
                if (PopTaskManager.getInstance().getPopStatus() != 2) {
                    PopTaskManager.getInstance().setPopStatus(1);
                } else {
                    PopTaskManager.getInstance().setPopStatus(3);
                }
                return;
            }
            // Marks an interaction that the next page resume or dialog dismissal will resolve into
            // a panel state.
            PopTaskManager.getInstance().setInteractionPending(true);
        }
    }

    @Override
    public void onEmptyEvent() {

    }

    @Override
    public void onJsEventIgnored(CardStatusJsHandler cardStatusJsHandler) {

    }

    @Override
    public void adjustWebViewSize(ApkStatusJsHandler.SizeInfo json) {
        // Converts the screen size from pixels to density-independent units, rounding to nearest;
        // a 1080 px width at density 2.75 gives 392.7 + 0.5, truncated to 393.
        float pxToDp = MemoryUtils.getDensity(getContext());
        json.width = (int) (FilterKeys.getScreenWidth(getContext()) / pxToDp + 0.5f);
        json.height = (int) (FilterKeys.getScreenHeight(getContext()) / pxToDp + 0.5f);
    }

    @Override
    public void onWebClosed(WebCloseStatus status) {
        boolean rewardEarned = false;
        // A null status counts as a failed interaction.
        mCallerContext.mInteractSuccess = status != null && status.interactSuccess;
        // The interact status is read before the controller check; a value of 1 is needed to grant
        // the reward.
        int popState = PopTaskManager.getInstance().getInteractStatus();
        if (mCallerContext.mPlayController != null) {
            // With no play controller neither the reward nor a resume happens; only the container
            // is hidden below.
            if (mCallerContext.mInteractSuccess) {
                mCallerContext.mPlayController.onInteractionSuccess();
                if (popState == 1) {
                    onRewardEarned();
                    rewardEarned = true;
                }
            }
            // Playback resumes only if the panel paused it and the reward was not granted here
            if (panelShown && !panelPaused && !rewardEarned) {
                mCallerContext.mPlayController.resume();
            }
        }

        // The panel is hidden on every close, whatever the outcome above.
        mTkContainer.setVisibility(View.GONE);
    }

}
