/*
 * Fills a reward-ad card with an app's icon, name, description, score and tags, and relabels its
 * install button as download state changes. The card is a download listener: setApkDownloadHelper
 * registers it and release unregisters it, so download callbacks only arrive between those two
 * calls. initView runs in the constructor, so bindData can be called right after. bindData sets up
 * the views and posts a task that starts the install animation 1600 ms later unless an install
 * view has been clicked by then. Clicks on the install views reach handleInstallClick through the
 * primary and secondary actions, which pass them on to the ApkInfoListener.
 */
package com.kwad.components.ad.reward.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.install.ApkInstallAnimator;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.download.listener.DownloadListenerAdapter;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdDescHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.CardClickHelper;
import com.kwad.sdk.widget.KSRatingBar;
import com.kwad.sdk.widget.ViewVisibilityListener;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;

import app.crypto.Base64Decryptor;

public final class ApkInfoCard extends DownloadListenerAdapter implements ViewVisibilityListener {
    private AdTemplate mAdTemplate;

    private ApkDownloadHelper mApkDownloadHelper;

    private View installContainer;
    private Button installButton;
    private Button installStartButton;
    private TextView nameView;
    private TextView descView;
    private TextView descView2;

    private ImageView iconView;

    private ApkInfoListener listener;

    /**
     * Created at most once and reused by every bindData call; release removes it from the
     * container's queue so it cannot fire after teardown.
     */
    private Runnable delayedTask;

    private KSRatingBar ratingBar;
    private KsAppTagsView tagsView;
    /**
     * Set by handleInstallClick and read by the delayed task; volatile makes the write visible to
     * the task. Nothing resets it, so once the user clicks, no later bindData starts the
     * animation.
     */
    private volatile boolean clicked = false;
    private View rootView;
    /**
     * Created in the constructor after initView, so the delayed task, the progress callbacks and
     * stopAnimation can use it without a null check.
     */
    private ApkInstallAnimator cardHelper;

    public ApkInfoCard(View _rootView) {
        rootView = _rootView;
        initView();
        cardHelper = new ApkInstallAnimator(rootView);
    }

    @Override
    public void onDownloadStarted() {
    }

    @Override
    public void onProgressUpdate(int progress) {
        // A progress of 0 leaves both the button text and the animation alone; any other value
        // cancels the animation so it does not run while progress is shown.
        if (progress != 0) {
            cardHelper.markCancelled();
            installStartButton.setText(AdInfoHelper.decorateInt(progress));
        }
    }

    @Override
    public void onPaused(int progress) {
        super.onPaused(progress);

        // Same rule as onProgressUpdate, but the text comes from formatInt instead of decorateInt,
        // so a paused state can be shown differently from a running one.
        if (progress != 0) {
            cardHelper.markCancelled();
            installStartButton.setText(AdInfoHelper.formatInt(progress));
        }
    }

    @Override
    public void onSecondaryAction(View view) {
        // The secondary action counts as an install click only when the template allows it; the
        // primary action always does.
        if (AdDescHelper.isSecondaryActionEnabled(mAdTemplate)) {
            handleInstallClick(view, false);
        }
    }

    @Override
    public void onPrimaryAction(View view) {
        handleInstallClick(view, true);
    }

    @Override
    public void onDownloadFailed() {
        // Fallback label, used when no template has been bound yet or bindData got null.
        String action = StringDecoder.decryptString(new byte[]{}, 150);
        if (mAdTemplate != null) {
            action = AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(action);
    }

    @Override
    public void onDownloadFinished() {
        // With no template the button is cleared to an empty label instead of a fixed fallback.
        String action = "";
        if (mAdTemplate != null) {
            action = AdInfoHelper.getInstallAppLabel(mAdTemplate);
        }

        installStartButton.setText(action);
    }

    @Override
    public void onIdle() {
        String installAction = StringDecoder.decryptString(new byte[]{}, 169);
        if (mAdTemplate != null) {
            installAction = AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(installAction);
    }

    @Override
    public void onInstalled() {
        String installedText = StringDecoder.decryptString(new byte[]{}, 133);
        if (mAdTemplate != null) {
            installedText = AdInfoHelper.getOpenAppLabel(AdTemplateHelper.getAdInfo(mAdTemplate));
        }
        installStartButton.setText(installedText);
    }

    /**
     * The parameter shadows the rootView field and is the clicked view. Only the install
     * container, the action button and the start button count. The listener receives the fromFree
     * flag and a count of 1.
     */
    private void handleInstallClick(View rootView, boolean fromFree) {
        int viewId = rootView.getId();
        if (viewId == R.id.ksad_reward_apk_info_install_container
                || viewId == R.id.ksad_reward_apk_info_install_action
                || viewId == R.id.ksad_reward_apk_info_install_start) {
            Logger.d(Base64Decryptor.decodeString(new byte[]{}, 60), Base64Decryptor.decodeString(new byte[]{}, 76));
            clicked = true;

            if (listener != null) {
                listener.onAction(fromFree, 1);
            }
        }
    }

    private void initView() {
        installButton = (Button) rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        installStartButton = (Button) rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);

        iconView = (ImageView) rootView.findViewById(R.id.ksad_reward_apk_info_icon);
        nameView = (TextView) rootView.findViewById(R.id.ksad_reward_apk_info_name);
        descView = (TextView) rootView.findViewById(R.id.ksad_reward_apk_info_desc);
        ratingBar = (KSRatingBar) rootView.findViewById(R.id.ksad_reward_apk_info_score);
        tagsView = (KsAppTagsView) rootView.findViewById(R.id.ksad_reward_apk_info_tags);
    }

    /**
     * The text is applied only when the button exists, the text is non-null and type is non-zero;
     * otherwise the call does nothing.
     */
    public void setActionText(String actionText, int type) {
        if (installStartButton != null && actionText != null && type != 0) {
            installStartButton.setText(actionText);
        }
    }

    /**
     * Stops download callbacks first, then releases the animator, then drops the pending animation
     * task. Each step is guarded, so calling this more than once is harmless.
     */
    public void release() {
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.removeListener(this);
        }

        if (cardHelper != null) {
            cardHelper.release();
        }

        if (installContainer != null && delayedTask != null) {
            installContainer.removeCallbacks(delayedTask);
            delayedTask = null;
        }
    }

    public void stopAnimation() {
        cardHelper.markCancelled();
    }

    public void setApkDownloadHelper(ApkDownloadHelper downloadHelper) {
        mApkDownloadHelper = downloadHelper;
        if (mApkDownloadHelper != null) {
            mApkDownloadHelper.addListener(this);
        }
    }

    /**
     * mAdTemplate is stored before the null check, so a null template also clears it, and later
     * download callbacks then fall back to their fixed labels.
     */
    public void bindData(AdTemplate adTemplate, boolean trusted) {
        this.mAdTemplate = adTemplate;
        AppInfo appInfo = AppInfo.fromTemplate(adTemplate);
        if (appInfo == null) {
            return;
        }

        KSImageLoader.loadAppIcon(iconView, AppInfo.getIconUrl(appInfo), adTemplate, 12);
        nameView.setText(AppInfo.getAppName(appInfo));
        descView.setText(AppInfo.getDesc(appInfo));
        ratingBar.setStar(AppInfo.getScore(appInfo));

        // A template that passes AdRewardPresenter.isValid gets its ad action text and a visible
        // rating bar; otherwise a fixed label is shown and the rating bar is removed from the
        // layout.
        if (AdRewardPresenter.isValid(adTemplate)) {
            installStartButton.setText(AdInfoHelper.getAdActionDescription(AdTemplateHelper.getAdInfo(adTemplate)));
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            installStartButton.setText(StringDecoder.decryptString(new byte[]{}, 55));

            ratingBar.setVisibility(View.GONE);
        }

        // The text comes from AppInfo's format string filled with its countdown seconds.
        installButton.setText(appInfo.getButtonText());

        installButton.setClickable(true);
        installStartButton.setClickable(true);
        installContainer.setClickable(true);

        // A helper is made for each of the three install views with this card passed to it; the
        // helpers are not kept in any field.
        new CardClickHelper(installButton, this);
        new CardClickHelper(installStartButton, this);
        new CardClickHelper(installContainer, this);

        List<String> tags = AppInfo.getTags(appInfo);

        // In trusted mode with no tags, the description moves to the second description view,
        // which is looked up only here.
        if (trusted && tags.size() == 0) {
            descView.setVisibility(View.GONE);
            descView2 = (TextView) rootView.findViewById(R.id.ksad_reward_apk_info_desc_2);
            descView2.setVisibility(View.VISIBLE);
            descView2.setText(AppInfo.getDesc(appInfo));
        }

        if (tags.size() == 0) {
            tagsView.setVisibility(View.GONE);
        }

        // The tags are set even when the view has just been hidden.
        tagsView.setAppTags(tags);
        // The task is built once, but every bindData call posts it again, so two calls within 1600
        // ms make it run twice.
        if (delayedTask == null) {
            delayedTask = new Runnable() {
                @Override
                public void run() {
                    // The height is read only for the log line.
                    int height = installContainer.getHeight();
                    Logger.d(Base64Decryptor.decodeString(new byte[]{}, 232), this.hashCode() + Base64Decryptor.decodeString(new byte[]{}, 225) + height);
                    if (!clicked) {
                        cardHelper.start();
                    }
                }
            };
        }
        installContainer.postDelayed(delayedTask, 1600);
    }

    public void setListener(ApkInfoListener listener) {
        this.listener = listener;
    }

    public interface ApkInfoListener {
        void onAction(boolean enabled, int count);
    }

    public static final class AppInfo {
        private String iconUrl;
        private String appName;
        private float score;
        private String desc;
        private List<String> tags;

        /**
         * Always overwritten by fromTemplate; 15 stays only for an instance built some other way.
         */
        private int countdownSeconds = 15;
        private String buttonFormat;

        /**
         * Returns null only for a null template; otherwise every field is filled.
         */
        public static AppInfo fromTemplate(AdTemplate adTemplate) {
            if (adTemplate == null) {
                return null;
            }

            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            AppInfo appInfo = new AppInfo();

            // Alternate-style templates show the advertiser's name and portrait instead of the
            // app's name and icon.
            if (AdTemplateHelper.isAlternateStyle(adTemplate)) {
                appInfo.appName = AdInfoHelper.getAdvertiserRawUserName(adInfo);
            } else {
                appInfo.appName = AdInfoHelper.getAppName(adInfo);
            }

            appInfo.score = AdInfoHelper.getAppScore(adInfo);
            appInfo.desc = AdInfoHelper.getAdDescription(adInfo);

            if (AdTemplateHelper.isAlternateStyle(adTemplate)) {
                appInfo.iconUrl = AdInfoHelper.getAdvertiserPortraitUrl(adInfo);
            } else {
                appInfo.iconUrl = AdInfoHelper.getAppIconOrPortraitUrl(adInfo);
            }

            // The countdown and the button format are picked together by the same validity check
            // as bindData: the reward seconds from RewardConfig for valid templates, the SDK
            // default otherwise.
            if (AdRewardPresenter.isValid(adTemplate)) {
                appInfo.countdownSeconds = RewardConfig.getRewardSeconds();
                appInfo.buttonFormat = Base64Decryptor.decodeString(new byte[]{}, 117);
            } else {
                appInfo.countdownSeconds = SdkConfigs.getDefaultRewardSeconds();
                appInfo.buttonFormat = StringDecoder.decryptString(new byte[]{}, 21);
            }

            appInfo.tags = AdDescHelper.getAppTags(adTemplate);

            return appInfo;
        }

        public static String getIconUrl(AppInfo info) {
            return info.iconUrl;
        }

        public static String getAppName(AppInfo info) {
            return info.appName;
        }

        public static String getDesc(AppInfo info) {
            return info.desc;
        }

        public static float getScore(AppInfo info) {
            return info.score;
        }

        public static List getTags(AppInfo info) {
            return info.tags;
        }

        /**
         * The format receives a single int argument; for example, with countdownSeconds 30, the
         * value 30 fills its placeholder.
         */
        public String getButtonText() {
            return String.format(this.buttonFormat, countdownSeconds);
        }
    }
}
