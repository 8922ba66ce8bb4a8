/*
 * Decides how a rewarded video ad ends when the user tries to leave or when playback finishes,
 * reading and setting shared fields of an AdRewardPresenter. dispatchReward handles a leave
 * request: it grants the reward once play time reaches the ad's reward time, and otherwise offers
 * a confirmation dialog through bindPlayerCallback or exits directly. onPlayEnded makes the same
 * kind of decision when playback ends. Exits either close the ad on the UI thread through
 * finishOnUiThread, or mark the end card shown and skip playback to its end through exitAdPage and
 * skipPlayback. handleClickAction tries to launch the advertised app, and the static
 * lastReportTime throttles it.
 */
package com.kwad.components.ad.reward.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardDialogHelper;
import com.kwad.components.ad.reward.RewardNavigator;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.jsbridge.PlayerCallback;
import com.kwad.components.ad.reward.page.RewardPageHelper;
import com.kwad.components.ad.reward.play.PlayCardController;
import com.kwad.components.ad.reward.titlebar.TitleBarReporter;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.download.deeplink.SchemeLauncher;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.Consumer;
import com.kwad.sdk.utils.AppLaunchUtils;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONObject;

public final class RewardPresenterHelper {

    /**
     * Elapsed-realtime of the last accepted handleClickAction call. It is static, so the 300 ms
     * throttle is shared by every presenter in the process.
     */
    private static long lastReportTime;

    private static boolean isTemplateBlocked(AdTemplate adTemplate) {
        return AdRewardPresenter.isTemplateBlocked(adTemplate);
    }

    private static boolean isAdInvalid(AdTemplate adTemplate) {
        return AdInfoHelper2.isInvalid(adTemplate);
    }

    /**
     * True when the ad enables skip confirmation. Together with shouldSkipDialog, it decides
     * whether a confirmation dialog is offered.
     */
    private static boolean canShowEndCard(AdTemplate adTemplate) {
        return AdInfoHelper.isRewardSkipConfirmEnabled(AdInfoHelper2.getAdInfo(adTemplate));
    }

    /**
     * Without a playable video, it goes straight to finishPlaybackAndExit. Otherwise it reports
     * progress. If the template is not blocked, the ad is valid and mPlayTimeMs has reached the
     * reward time, it records reward state 2 when playback completed and 1 when it did not, fires
     * reward verification, and then either closes or moves on. For example, a reward time of 15000
     * ms with 16000 ms played and no completion gives state 1. Below the threshold, it shows the
     * confirmation dialog when allowed, or else exits the same way without a reward.
     */
    public static void dispatchReward(final AdRewardPresenter adRewardPresenter, boolean z) {
        final AdTemplate adTemplate = adRewardPresenter.mAdTemplate;
        final AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        if (!adRewardPresenter.mIsVideoPlayable) {
            finishPlaybackAndExit(adRewardPresenter);
            return;
        }
        reportPlayProgress(adRewardPresenter);
        int i = 0;
        // i2 is 1 only when dialogs are not skipped and skip confirmation is enabled. It matters
        // only on the path with no reward.
        int i2 = (!adRewardPresenter.shouldSkipDialog() && canShowEndCard(adRewardPresenter.mAdTemplate)) ? 1 : 0;
        if (!isTemplateBlocked(adTemplate) && !isAdInvalid(adTemplate)
                && adRewardPresenter.mPlayTimeMs >= AdInfoHelper.getRewardTimeMs(adInfo)) {
            // A presenter that has already finished just closes, without setting reward state or
            // verifying again.
            if (adRewardPresenter.mIsFinished) {
                adRewardPresenter.closeAd();
                return;
            }
            if (!adRewardPresenter.mIsPlayCompleted && adRewardPresenter.mPlayTimeMs < AdInfoHelper.getRewardTimeMs(adInfo)) {
                if (z) {
                    adRewardPresenter.closeAd();
                }
                return;
            }
            if (adRewardPresenter.mIsPlayCompleted) {
                i = 2;
            } else {
                i = 1;
            }
            adRewardPresenter.setRewardState(i);
            notifyRewardVerify(adRewardPresenter);
            // Ads that close on reward end here. Other ads mark the end card shown, skip playback
            // and navigate to the next page.
            if (AdInfoHelper.isCloseOnReward(adInfo)) {
                finishOnUiThread(adRewardPresenter);
                return;
            }
            exitAdPage(adRewardPresenter);
            RewardNavigator.navigateNext(adRewardPresenter);
            return;
        }
        if (i2 != 0) {
            // The user's choice in the dialog decides what happens next: close directly, finish on
            // the UI thread, or exit and navigate on. bindPlayerCallback's onClose calls this
            // listener after it logs.
            bindPlayerCallback(adRewardPresenter, new RewardDialogHelper.Listener() {
                @Override
                public final void onClose(boolean z) {
                    super.onClose(z);
                    if (RewardConfig.shouldCloseDirectly(adInfo)) {
                        adRewardPresenter.closeAd();
                    } else if (AdInfoHelper.isCloseOnReward(adInfo)) {
                        RewardPresenterHelper.onRewardStart(adRewardPresenter);
                    } else {
                        RewardPresenterHelper.exitAdPage(adRewardPresenter);
                        RewardNavigator.navigateNext(adRewardPresenter);
                    }
                }
            });
        } else if (AdInfoHelper.isCloseOnReward(adInfo)) {
            finishOnUiThread(adRewardPresenter);
        } else {
            exitAdPage(adRewardPresenter);
            RewardNavigator.navigateNext(adRewardPresenter);
        }
    }

    public static void onRewardStart(AdRewardPresenter adRewardPresenter) {
        finishOnUiThread(adRewardPresenter);
    }

    public static void onRewardSkip(AdRewardPresenter adRewardPresenter) {
        skipPlayback(adRewardPresenter);
    }

    public static void onRewardStop(AdRewardPresenter adRewardPresenter) {
        stopRewardVerify(adRewardPresenter);
    }

    /**
     * Used when the video cannot play. Close-on-reward ads finish on the UI thread. If the page
     * was already exited, it only runs exitAdPage again. Otherwise it marks the end card shown,
     * notifies the play callbacks of a skip, moves the player controller to the end, logs the
     * skip, releases the play card and tries an app launch through handleClickAction.
     */
    private static void finishPlaybackAndExit(AdRewardPresenter adRewardPresenter) {
        if (AdInfoHelper.isCloseOnReward(AdInfoHelper2.getAdInfo(adRewardPresenter.mAdTemplate))) {
            finishOnUiThread(adRewardPresenter);
        } else if (adRewardPresenter.mIsPageExited) {
            exitAdPage(adRewardPresenter);
        } else {
            adRewardPresenter.mIsEndCardShown = true;
            AdRewardPresenter.addCallback(adRewardPresenter.mPlayCallbacks, new Consumer() {
                private void notifySkip(PlayerCallback playerCallback) {
                    playerCallback.onSkip();
                }

                @Override
                public final void accept(Object obj) {
                    notifySkip((PlayerCallback) obj);
                }
            });
            // Position 0 is passed here, whereas finishOnUiThread passes the current mPlayTimeMs.
            adRewardPresenter.mPlayerController.onVideoSkipToEnd(0);
            AdLogReporter.reportSkipToEnd(adRewardPresenter.mAdTemplate, adRewardPresenter.mReportExtData);
            PlayCardController playCardController = adRewardPresenter.mPlayCardController;
            if (playCardController != null) {
                playCardController.release();
            }
            adRewardPresenter.handleSkipToEnd();
            handleClickAction(adRewardPresenter);
        }
    }

    /**
     * All four steps run in one task on the UI thread, in this order: stop the video, report
     * skip-to-end at the current play time, release, and close last.
     */
    private static void finishOnUiThread(final AdRewardPresenter adRewardPresenter) {
        IoUtils.runOnUiThread(new Task() {
            @Override
            public final void doTask() {
                adRewardPresenter.stopVideo();
                AdRewardPresenter presenter = adRewardPresenter;
                presenter.mPlayerController.onVideoSkipToEnd(presenter.mPlayTimeMs);
                adRewardPresenter.release();
                adRewardPresenter.closeAd();
            }
        });
    }

    private static void reportPlayProgress(AdRewardPresenter adRewardPresenter) {
        long j = adRewardPresenter.mDurationMs;
        // Both values become whole seconds by integer division, so 15999 ms becomes 15, and zero
        // stays 0.
        int i = j != 0 ? (int) (j / 1000) : 0;
        long j2 = adRewardPresenter.mPlayTimeMs;
        // Duration goes into avp and played time into avq, both in seconds.
        AdLogReporter.reportWithInfo(adRewardPresenter.mAdTemplate, adRewardPresenter.mReportExtData, new AdLogBuilder().setMn(69).setAvp(i).setAvq(j2 != 0 ? (int) (j2 / 1000) : 0));
    }

    /**
     * The end card is marked shown first, so a later onPlayEnded on a blocked or invalid ad closes
     * instead of showing the dialog.
     */
    public static void exitAdPage(final AdRewardPresenter adRewardPresenter) {
        adRewardPresenter.mIsEndCardShown = true;
        adRewardPresenter.stopVideo();
        // When shouldDelaySkip holds, the skip is posted to the UI thread 200 ms later through
        // onRewardSkip; otherwise it runs at once. Both paths end in skipPlayback.
        if (ActivityHelper.shouldDelaySkip(adRewardPresenter)) {
            IoUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    RewardPresenterHelper.onRewardSkip(adRewardPresenter);
                }
            }, 200);
        } else {
            skipPlayback(adRewardPresenter);
        }
    }

    /**
     * Passes addCallback a consumer that calls onSkip on each PlayerCallback it receives from
     * mPlayCallbacks, then skips the play card to its end if there is one.
     */
    private static void skipPlayback(AdRewardPresenter adRewardPresenter) {
        AdRewardPresenter.addCallback(adRewardPresenter.mPlayCallbacks, new Consumer() {
            private void notifySkip(PlayerCallback playerCallback) {
                playerCallback.onSkip();
            }

            @Override
            public final void accept(Object obj) {
                notifySkip((PlayerCallback) obj);
            }
        });
        PlayCardController playCardController = adRewardPresenter.mPlayCardController;
        if (playCardController != null) {
            playCardController.skipToEnd();
        }
    }

    /**
     * Stops reward verification before closing, the same order onPlayEnded uses.
     */
    public static void finishReward(AdRewardPresenter adRewardPresenter) {
        stopRewardVerify(adRewardPresenter);
        adRewardPresenter.closeAd();
    }

    /**
     * Tries to open the advertised app in order: deeplink, then the app launch URL, then launching
     * the app directly. The first success reports to the title bar log and closes the reward page.
     * Launch-URL and direct launches also report a launch type of 1 or 0 with scene 8. Calls
     * within 300 ms of the last accepted one are dropped: with calls at 1000 and 1250 ms only the
     * first runs, while a call at 1300 ms gets through.
     */
    public static void handleClickAction(AdRewardPresenter adRewardPresenter) {
        String tag = Base64Decryptor.decodeString(new byte[]{}, 240);
        Logger2.d(tag, Base64Decryptor.decodeString(new byte[]{}, 134));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore calls repeated within 300 ms
        if (elapsedRealtime - lastReportTime < 300) {
            Logger2.d(tag, Base64Decryptor.decodeString(new byte[]{}, 246));
            return;
        }
        // The timestamp is stored before the limit checks, so a call rejected by checkPlayLimit or
        // checkPlayBlocked still restarts the 300 ms window.
        lastReportTime = elapsedRealtime;
        AdTemplate adTemplate = adRewardPresenter.mAdTemplate;
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        if (checkPlayLimit(adInfo, tag)) {
            return;
        }
        Context context = adRewardPresenter.mContext;
        if (checkPlayBlocked(tag, adTemplate, adInfo)) {
            return;
        }
        // One log builder is shared by all three success reports.
        AdLogBuilder logBuilder = new AdLogBuilder().setAvA(182).setClickScene(8);
        // Only a return value of 1 counts as success; any other value falls through to the launch
        // URL.
        boolean deeplinkLaunched = SchemeLauncher.launchWithDefaults(context, AdInfoHelper.getDeeplinkUrl(adInfo)) == 1;
        StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 49));
        sb.append(deeplinkLaunched);
        Logger2.i(tag, sb.toString());
        if (deeplinkLaunched) {
            TitleBarReporter.report(adTemplate, StringDecoder.decryptString(new byte[]{}, 188), Base64Decryptor.decodeString(new byte[]{}, 50), logBuilder, null);
            RewardPageHelper.closePage(context);
            return;
        }
        String launchUrl = AdInfoHelper.getAppLaunchUrl(adInfo);
        StringBuilder sb2 = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 1));
        sb2.append(launchUrl);
        Logger2.i(tag, sb2.toString());
        if (AppLaunchUtils.launchByUrl(context, launchUrl, adTemplate)) {
            TitleBarReporter.report(adTemplate, StringDecoder.decryptString(new byte[]{}, 41), Base64Decryptor.decodeString(new byte[]{}, 118), logBuilder, null);
            AdLogReporter.reportLaunch(adTemplate, 1, 8);
            RewardPageHelper.closePage(context);
        } else if (AppLaunchUtils.launchApp(context, adTemplate)) {
            TitleBarReporter.report(adTemplate, StringDecoder.decryptString(new byte[]{}, 47), Base64Decryptor.decodeString(new byte[]{}, 116), logBuilder, null);
            AdLogReporter.reportLaunch(adTemplate, 0, 8);
            RewardPageHelper.closePage(context);
        } else {
            Logger2.i(tag, StringDecoder.decryptString(new byte[]{}, 212));
        }
    }

    /**
     * Without a playable video, it stops verification and closes. For an unblocked, valid ad, it
     * verifies the reward only when playback completed or play time reached the reward time, then
     * stops and closes either way. For a blocked or invalid ad, it reports progress and shows the
     * reward dialog only when dialogs are not skipped, skip confirmation is enabled and the end
     * card has not been shown; otherwise it stops and closes.
     */
    public static void onPlayEnded(AdRewardPresenter adRewardPresenter) {
        AdTemplate adTemplate = adRewardPresenter.mAdTemplate;
        AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        if (!adRewardPresenter.mIsVideoPlayable) {
            stopRewardVerify(adRewardPresenter);
            adRewardPresenter.closeAd();
            return;
        }
        if (!isTemplateBlocked(adTemplate) && !isAdInvalid(adTemplate)) {
            long ag = AdInfoHelper.getRewardTimeMs(adInfo);
            boolean z = true;
            if (!(adRewardPresenter.mIsPlayCompleted || adRewardPresenter.mPlayTimeMs >= ag)) {
                z = false;
            }
            if (z) {
                notifyRewardVerify(adRewardPresenter);
            }
            stopRewardVerify(adRewardPresenter);
            adRewardPresenter.closeAd();
        } else {
            reportPlayProgress(adRewardPresenter);
            if (adRewardPresenter.shouldSkipDialog() || !canShowEndCard(adRewardPresenter.mAdTemplate) || adRewardPresenter.mIsEndCardShown) {
                stopRewardVerify(adRewardPresenter);
                adRewardPresenter.closeAd();
                return;
            }
            showRewardDialog(adRewardPresenter);
        }
    }

    /**
     * Shows a dialog with no tip text. Its listener keeps the presenter's dialog-showing flag in
     * step and logs show, resume and close events. Closing with z false logs one more event, and
     * any close then stops verification and closes the ad.
     */
    private static void showRewardDialog(final AdRewardPresenter adRewardPresenter) {
        final AdTemplate adTemplate = adRewardPresenter.mAdTemplate;
        AdRewardPresenter.showDialog(adRewardPresenter, RewardDialogHelper.createDialog(adRewardPresenter, null), new RewardDialogHelper.Listener() {
            @Override
            public final void onShow() {
                adRewardPresenter.setDialogShowing(true);
                AdLogReporter.reportDialogEvent(adTemplate, 149, adRewardPresenter.mReportExtData);
            }

            @Override
            public final void onClose(boolean z) {
                adRewardPresenter.setDialogShowing(false);
                if (!z) {
                    AdLogReporter.reportEvent(adTemplate, 151);
                }
                RewardPresenterHelper.onRewardStop(adRewardPresenter);
                adRewardPresenter.closeAd();
            }

            @Override
            public final void onResumePlay() {
                adRewardPresenter.setDialogShowing(false);
                AdLogReporter.reportEvent(adTemplate, 150);
            }
        });
    }

    /**
     * finishReward, onRewardStop and onPlayEnded all stop reward verification through this one
     * call.
     */
    private static void stopRewardVerify(AdRewardPresenter adRewardPresenter) {
        adRewardPresenter.mPlayerController.onPageClose(false);
    }

    /**
     * dispatchReward calls this after setting the reward state, and onPlayEnded calls it only when
     * the time threshold was met.
     */
    private static void notifyRewardVerify(AdRewardPresenter adRewardPresenter) {
        adRewardPresenter.mPlayerController.onRewardVerify();
    }

    /**
     * Returns true, after logging the reason, at the first rule that fails: launch disabled, not a
     * primary interaction, blocked template, or launch blocked. The last two log the same message.
     * False lets the launch go ahead.
     */
    private static boolean checkPlayBlocked(String tag, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoHelper.isLaunchDisabled(adInfo)) {
            Logger2.i(tag, StringDecoder.decryptString(new byte[]{}, 3));
            return true;
        } else if (!AdInfoHelper.isPrimaryInteraction(adInfo)) {
            Logger2.i(tag, StringDecoder.decryptString(new byte[]{}, 45));
            return true;
        } else if (isTemplateBlocked(adTemplate)) {
            Logger2.i(tag, Base64Decryptor.decodeString(new byte[]{}, 238));
            return true;
        } else if (AdRewardPresenter.isLaunchBlocked(adInfo)) {
            Logger2.i(tag, Base64Decryptor.decodeString(new byte[]{}, 238));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true to stop the launch when launching is disabled in config, the ad has no launch
     * URL, the configured limit is zero or less, or the played seconds have reached the limit. For
     * example, with a limit of 5, 5 played seconds blocks the launch and 4 allows it.
     */
    private static boolean checkPlayLimit(AdInfo adInfo, String str) {
        if (!RewardConfig.isLaunchEnabled()) {
            Logger2.e(str, Base64Decryptor.decodeString(new byte[]{}, 174));
            return true;
        } else if (TextUtils.isEmpty(AdInfoHelper.getAppLaunchUrl(adInfo))) {
            return true;
        } else {
            int limit = RewardConfig.getLaunchLimit();
            StringBuilderHelper.logInt(new StringBuilder(StringDecoder.decryptString(new byte[]{}, 221)), limit, str);
            if (limit <= 0) {
                return true;
            }
            return RewardPageHelper.getPlayedSeconds() >= limit;
        }
    }

    /**
     * Builds the confirmation dialog shown when the user leaves before earning the reward. The
     * default tip is replaced by one that includes the reward time when that time is positive and
     * the video is longer. For example, a reward time of 15 with a 30-second video changes the
     * tip, while 0, or a 10-second video, keeps the default. The listener pauses and resumes the
     * play card along with the dialog, logs according to the dialog style, and forwards onClose to
     * the given listener.
     */
    private static void bindPlayerCallback(final AdRewardPresenter adRewardPresenter, @NonNull final RewardDialogHelper.Listener listener) {
        final AdTemplate adTemplate = adRewardPresenter.mAdTemplate;
        final AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
        final JSONObject jSONObject = adRewardPresenter.mReportExtData;
        String dialogTip = Base64Decryptor.decodeString(new byte[]{}, 236);
        long threshold = AdInfoHelper.getRewardTime(adInfo);
        if (threshold > 0 && AdInfoHelper.getVideoDurationSeconds(adInfo) > threshold) {
            StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 230));
            sb.append(threshold);
            dialogTip = StringBuilderHelper.appendDecrypted(new byte[]{}, 15, sb);
        }
        final RewardDialogHelper.Dialog dialog = RewardDialogHelper.createDialog(adRewardPresenter, dialogTip);
        AdRewardPresenter.showDialog(adRewardPresenter, dialog, new RewardDialogHelper.Listener() {
            @Override
            public final void onShow() {
                if (adRewardPresenter.mPlayCardController != null) {
                    adRewardPresenter.mPlayCardController.pause();
                }
                adRewardPresenter.setDialogShowing(true);
                // Style 0 uses the dedicated show report; every other style logs the generic
                // dialog event.
                if (dialog.getStyle() == 0) {
                    AdLogReporter.reportDialogShow(adTemplate, jSONObject);
                } else {
                    AdLogReporter.reportDialogEvent(adTemplate, 149, jSONObject);
                }
            }

            @Override
            public final void onCloseClick() {
                super.onCloseClick();
                AdLogReporter.reportEvent(adTemplate, 150);
                AdRewardPresenter presenter = adRewardPresenter;
                // A close click goes through the same presenter event path as onItemClick, with
                // the fixed arguments 156 and 1.
                presenter.onEvent(1, presenter.mContext, 156, 1);
            }

            @Override
            public final void onHide() {
                super.onHide();
                adRewardPresenter.setDialogShowing(false);
            }

            @Override
            public final void onItemClick(int i, int i2) {
                super.onItemClick(i, i2);
                AdRewardPresenter presenter = adRewardPresenter;
                presenter.onEvent(1, presenter.mContext, i, i2);
            }

            @Override
            public final void onResumePlay() {
                adRewardPresenter.setDialogShowing(false);
                if (adRewardPresenter.mPlayCardController != null) {
                    adRewardPresenter.mPlayCardController.resume();
                }
                // Styles 1, 2, 5 and 8 log a resume event; all other styles log a dialog cancel.
                if (dialog.getStyle() == 1 || dialog.getStyle() == 2 || dialog.getStyle() == 5 || dialog.getStyle() == 8) {
                    AdLogReporter.reportEvent(adTemplate, 150);
                } else {
                    AdLogReporter.reportDialogCancel(adTemplate, jSONObject);
                }
            }

            @Override
            public final void onClose(boolean z) {
                adRewardPresenter.setDialogShowing(false);
                if (!z) {
                    AdLogReporter.reportEvent(adTemplate, 151);
                }
                RewardDialogHelper.Listener callback = listener;
                // After logging, the caller's listener decides what happens next, such as closing
                // or navigating on in dispatchReward.
                if (callback != null) {
                    callback.onClose(z);
                }
            }
        });
    }
}
