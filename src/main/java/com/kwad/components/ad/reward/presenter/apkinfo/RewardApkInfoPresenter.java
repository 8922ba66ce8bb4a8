/*
 * Runs the app-install step of a rewarded ad. onBind builds native and web info cards for the
 * advertised app and creates a step group shared with the parent presenter. It also registers for
 * foreground/background changes, package installs and reward-verify events. Once the advertised
 * package is installed, leaving this app records a time; coming back after more than the
 * configured reward seconds finishes the app step, fires the reward-verify notifications and shows
 * a toast. onUnbind removes the same three registrations and releases the cards, so it must follow
 * every successful onBind.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.card.ApkInfoCard;
import com.kwad.components.ad.reward.card.CardH5Callback;
import com.kwad.components.ad.reward.card.CardH5Presenter;
import com.kwad.components.ad.reward.card.NativeWebPresenter;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.step.StepFactory;
import com.kwad.components.ad.reward.step.task.RewardStepGroup;
import com.kwad.sdk.R;
import com.kwad.sdk.app.AppPackageListener;
import com.kwad.sdk.app.AppPackageMonitor;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityListener;
import com.kwad.sdk.core.lifecycle.ActivityMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdDescHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.card.listener.CardDataListener;
import com.kwad.sdk.core.webview.jshandler.model.CardData;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.ToastUtil;
import com.kwad.sdk.widget.CardClickHelper;
import com.kwad.sdk.widget.KSFrameLayout;
import com.kwad.sdk.widget.ViewVisibilityListener;

import app.crypto.Base64Decryptor;
import app.runtime.text.builder.StringBuilderHelper;

public final class RewardApkInfoPresenter extends BasePresenter implements ApkInfoCard.ApkInfoListener, AppPackageListener, CardDataListener, ViewVisibilityListener {
    private static float cardRatio = 0.4548105f;
    private AdInfo mAdInfo;
    /**
     * Native card inside the optional side area; it stays null when the layout lacks that area, so
     * every use checks for null.
     */
    @Nullable
    private ApkInfoCard mAreaNativePresenter;
    @Nullable
    private ViewGroup mApkInfoArea;
    private ViewGroup mCardContainer;
    private CardH5Presenter mCardH5Presenter;
    private ApkInfoCard mCardNativePresenter;
    /**
     * Default of 15 is replaced in onBind by RewardConfig.getRewardSeconds(); isWatchTimeEnough
     * turns it into milliseconds, e.g. 15 becomes 15000.
     */
    private int mCountdownSeconds = 15;
    /**
     * A value of -1 means no leave has been recorded yet. Later writes only overwrite it, so a
     * return is always measured from the most recent leave.
     */
    private long mLeaveTimestamp = -1;
    @Nullable
    private NativeWebPresenter mNativeWebPresenter;
    /**
     * Set only after the rewarded message, so the not-rewarded message can appear many times but
     * the rewarded one appears only once.
     */
    private boolean mRewardToastShown = false;
    /**
     * On verification, stops card animations: the bottom card only when the template supports
     * animation, the side-area card whenever it exists.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            if (RewardApkInfoPresenter.this.mCardNativePresenter != null && AdRewardPresenter.supportsAnimation(RewardApkInfoPresenter.this.mRewardPresenter.mAdTemplate)) {
                RewardApkInfoPresenter.this.mCardNativePresenter.stopAnimation();
            }
            if (RewardApkInfoPresenter.this.mAreaNativePresenter != null) {
                RewardApkInfoPresenter.this.mAreaNativePresenter.stopAnimation();
            }
        }
    };
    /**
     * Created in onBind by StepFactory and also stored as mRewardPresenter.mStepGroup; onUnbind
     * clears only the presenter's copy.
     */
    private RewardStepGroup mVerifyController;
    /**
     * Turns activity lifecycle changes into onAppVisibilityChanged calls; registered in onBind and
     * unregistered in onUnbind.
     */
    private ActivityCallback mBackgroundListener = new ActivityListener() {
        @Override
        public final void onBackToBackground() {
            super.onBackToBackground();
            onAppVisibilityChanged(false);
        }

        @Override
        public final void onBackToForeground() {
            super.onBackToForeground();
            onAppVisibilityChanged(true);
        }
    };

    // Once the app is installed, leaving the app starts the timer and coming back after long enough verifies the reward.
    private void onAppVisibilityChanged(boolean isForeground) {
        // Install status is refreshed on every switch, so the branch below sees the step group's
        // latest state.
        RewardStepGroup.checkInstalled(this.mVerifyController, getContext(), this.mRewardPresenter.mAdTemplate);
        if (this.mVerifyController.isInstallCompleted()) {
            if (isForeground) {
                // Example with 15 seconds: leave at t=0 and return at t=20000 ms, and 20000 >
                // 15000 passes, so the step finishes and the rewarded toast shows. Returning at
                // t=10000 fails the check and shows the other toast.
                boolean isWatchTimeEnough = isWatchTimeEnough();
                if (isWatchTimeEnough) {
                    RewardStepGroup rewardStepGroup = this.mVerifyController;
                    if (rewardStepGroup != null) {
                        rewardStepGroup.onAppStepFinished();
                        // The global manager is where mRewardVerifyListener was added in onBind.
                        // The presenter's own verify listener is called right after it.
                        RewardVerifyManager.getInstance().notifyRewardVerify();
                        this.mRewardPresenter.mVerifyListener.onRewardVerify();
                    }
                }
                showRewardToast(isWatchTimeEnough);
                return;
            }
            // Going to the background after install starts the stay timer.
            this.mLeaveTimestamp = System.currentTimeMillis();
            return;
        }
        // Before install, coming back only shows the not-rewarded toast, and leaving records
        // nothing.
        if (isForeground) {
            showRewardToast(false);
        }
    }

    /**
     * Shows one of two messages, chosen by rewarded. After the rewarded one has been shown, every
     * later call only logs.
     */
    private void showRewardToast(boolean rewarded) {
        Logger2.debug(StringDecoder.decryptString(new byte[]{}, 192), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 223)).append(this.mRewardToastShown).append(StringDecoder.decryptString(new byte[]{}, 129)).append(rewarded).toString());
        if (!this.mRewardToastShown) {
            byte[] encoded = new byte[46];
            String message;
            if (rewarded) {
                encoded[0] = -12;
                encoded[1] = 117;
                encoded[2] = -38;
                encoded[3] = 50;
                encoded[4] = -84;
                encoded[5] = 14;
                encoded[6] = -13;
                encoded[7] = -28;
                encoded[8] = 69;
                encoded[9] = -51;
                encoded[10] = 68;
                encoded[11] = 102;
                encoded[12] = -53;
                encoded[13] = 11;
                encoded[14] = -56;
                encoded[15] = -73;
                encoded[16] = -119;
                encoded[17] = -81;
                encoded[18] = -21;
                encoded[19] = 46;
                encoded[20] = 97;
                encoded[21] = -110;
                encoded[22] = -11;
                encoded[23] = -112;
                encoded[24] = 95;
                encoded[25] = 103;
                encoded[26] = -71;
                encoded[27] = 46;
                encoded[28] = 46;
                encoded[29] = 28;
                encoded[30] = 59;
                encoded[31] = -98;
                encoded[32] = 1;
                encoded[33] = -39;
                encoded[34] = 21;
                encoded[35] = 31;
                encoded[36] = 114;
                encoded[37] = 19;
                encoded[38] = 87;
                encoded[39] = 105;
                encoded[40] = -20;
                encoded[41] = -26;
                encoded[42] = 113;
                encoded[43] = -78;
                encoded[44] = -53;
                encoded[45] = 79;
                message = StringDecoder.decryptString(encoded, 153);
            } else {
                encoded[0] = 67;
                encoded[1] = -48;
                encoded[2] = 92;
                encoded[3] = -76;
                encoded[4] = 45;
                encoded[5] = -109;
                encoded[6] = 110;
                encoded[7] = 121;
                encoded[8] = -43;
                encoded[9] = 92;
                encoded[10] = -39;
                encoded[11] = -18;
                encoded[12] = 66;
                encoded[13] = -80;
                encoded[14] = 82;
                encoded[15] = 34;
                encoded[16] = 32;
                encoded[17] = 1;
                encoded[18] = 70;
                encoded[19] = -109;
                encoded[20] = -22;
                encoded[21] = 20;
                encoded[22] = 88;
                encoded[23] = 37;
                encoded[24] = -29;
                encoded[25] = -57;
                encoded[26] = 18;
                encoded[27] = -122;
                encoded[28] = -101;
                encoded[29] = -97;
                encoded[30] = -78;
                encoded[31] = 33;
                encoded[32] = -83;
                encoded[33] = 120;
                encoded[34] = -68;
                encoded[35] = -116;
                encoded[36] = -20;
                encoded[37] = -83;
                encoded[38] = -22;
                encoded[39] = -43;
                encoded[40] = 77;
                encoded[41] = 81;
                encoded[42] = -59;
                encoded[43] = 32;
                encoded[44] = 73;
                encoded[45] = -51;
                message = StringDecoder.decryptString(encoded, 107);
            }
            ToastUtil.show(getContext(), message, 0);
            if (rewarded) {
                this.mRewardToastShown = true;
            }
        }
    }

    /**
     * Returns false until a leave has been recorded. The comparison is strict, so returning after
     * exactly the threshold does not count.
     */
    private boolean isWatchTimeEnough() {
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 70), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 191)).append(this.mLeaveTimestamp).toString());
        if (this.mLeaveTimestamp < 0) {
            return false;
        }
        return System.currentTimeMillis() - this.mLeaveTimestamp > ((long) (this.mCountdownSeconds * 1000));
    }

    /**
     * Reports a click through trackClick, using item 1 for the primary case and 153 otherwise;
     * onAction uses the same mapping.
     */
    private void notifyCardClick(boolean primary) {
        this.mRewardPresenter.trackClick(1, getContext(), primary ? 1 : 153, 1);
    }

    /**
     * Action callback from either ApkInfoCard. It reports through trackAction with the same 1/153
     * item mapping as notifyCardClick.
     */
    @Override
    public final void onAction(boolean primary, int index) {
        int itemId;
        AdRewardPresenter adRewardPresenter = this.mRewardPresenter;
        if (primary) {
            itemId = 1;
        } else {
            itemId = 153;
        }
        adRewardPresenter.trackAction(1, getContext(), itemId, 1);
    }

    /**
     * All setup happens only for a valid template. Otherwise nothing is registered, and onUnbind's
     * unregister calls find nothing to remove.
     */
    @Override
    public final void onBind() {
        super.onBind();
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 236), Base64Decryptor.decodeString(new byte[]{}, 91));
        if (AdRewardPresenter.isValid(this.mRewardPresenter.mAdTemplate)) {
            this.mAdInfo = AdInfoHelper2.getAdInfo(this.mRewardPresenter.mAdTemplate);
            this.mCountdownSeconds = RewardConfig.getRewardSeconds();
            ActivityMonitor.init();
            ActivityMonitor.register(this.mBackgroundListener);
            RewardVerifyManager.getInstance().addListener(this.mRewardVerifyListener);
            // The same group goes to the parent presenter so that onPackageAdded, which reads
            // mRewardPresenter.mStepGroup, reaches this instance.
            RewardStepGroup create = StepFactory.create();
            this.mVerifyController = create;
            this.mRewardPresenter.mStepGroup = create;
            RewardStepGroup.checkInstalled(create, getContext(), this.mRewardPresenter.mAdTemplate);
            AdBaseFrameLayout adBaseFrameLayout = (AdBaseFrameLayout) findViewById(R.id.ksad_root_container);
            ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ksad_activity_apk_info_area_native);
            this.mApkInfoArea = viewGroup;
            // The side area is optional and starts hidden. Its native card and the native web
            // presenter are both bound to it and share the parent's download helper.
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
                this.mAreaNativePresenter = new ApkInfoCard(this.mApkInfoArea);
                this.mAreaNativePresenter.setApkDownloadHelper(this.mRewardPresenter.mApkDownloadHelper);
                this.mAreaNativePresenter.setListener(this);
                this.mAreaNativePresenter.bindData(this.mRewardPresenter.mAdTemplate, false);
                ((KSFrameLayout) findViewById(R.id.ksad_right_area_webview_container)).setWidthBasedRatio(false);
                KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_right_area_webview);
                this.mNativeWebPresenter = new NativeWebPresenter(ksAdWebView, this.mApkInfoArea, this.mRewardPresenter.mApkDownloadHelper, this);
                this.mNativeWebPresenter.bindData(this.mRewardPresenter.mAdTemplate, adBaseFrameLayout);
            }
            // Registers for package installs, which feed onPackageAdded.
            AppPackageMonitor.getInstance().register(this);
            // The bottom card is built last, after the step group exists and the listeners are
            // registered.
            initApkInfoCard(adBaseFrameLayout);
        }
    }

    /**
     * Acts only when the added package matches the ad's package, a step group is still attached
     * and the template is valid.
     */
    @Override
    public final void onPackageAdded(String packageName) {
        if (TextUtils.equals(AdInfoHelper.getAppPackageName(this.mAdInfo), packageName) && this.mRewardPresenter.mStepGroup != null && AdRewardPresenter.isValid(this.mRewardPresenter.mAdTemplate)) {
            this.mRewardPresenter.mStepGroup.onInstallFinished();
            ActivityMonitor.init();
            if (!ActivityMonitor.isAppOnForeground()) {
                // If the install finishes while this app is in the background, the earlier
                // background callback ran before install and recorded nothing, so the leave time
                // is taken now.
                this.mLeaveTimestamp = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onPackageRemoved(String packageName) {
    }

    /**
     * Undoes onBind's registrations. The H5 card is released and nulled, while the side-area card
     * is only released.
     */
    @Override
    public final void onUnbind() {
        super.onUnbind();
        Logger2.debug(StringDecoder.decryptString(new byte[]{}, 220), Base64Decryptor.decodeString(new byte[]{}, 231));
        ActivityMonitor.init();
        ActivityMonitor.unregister(this.mBackgroundListener);
        RewardVerifyManager.getInstance().removeListener(this.mRewardVerifyListener);
        AppPackageMonitor.getInstance().unregister(this);
        CardH5Presenter cardH5Presenter = this.mCardH5Presenter;
        if (cardH5Presenter != null) {
            cardH5Presenter.release();
            this.mCardH5Presenter = null;
        }
        ApkInfoCard apkInfoCard = this.mAreaNativePresenter;
        if (apkInfoCard != null) {
            apkInfoCard.release();
        }
        // Clearing the shared reference makes any later onPackageAdded call fail its null test.
        this.mRewardPresenter.mStepGroup = null;
    }

    /**
     * Visibility callback: a hidden view counts as a non-primary click only while the ad
     * description is visible. A shown view always counts as primary.
     */
    @Override
    public final void onViewHidden(View view) {
        if (AdDescHelper.isDescVisible(this.mRewardPresenter.mAdTemplate)) {
            notifyCardClick(false);
        }
    }

    @Override
    public final void onViewShown(View view) {
        notifyCardClick(true);
    }

    @Override
    public final void onCardData(@Nullable CardData cardData) {
    }

    /**
     * Returns early when DeviceUtil.isSupported() is false, leaving mCardContainer,
     * mCardNativePresenter and mCardH5Presenter null. The verify listener and onUnbind check the
     * ones they use for null.
     */
    private void initApkInfoCard(AdBaseFrameLayout adBaseFrameLayout) {
        getContext();
        if (!DeviceUtil.isSupported()) {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 200), Base64Decryptor.decodeString(new byte[]{}, 160));
            return;
        }
        ((ViewStub) findViewById(R.id.ksad_reward_apk_info_stub)).inflate();
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        this.mCardContainer = viewGroup;
        viewGroup.setClickable(true);
        // The clickable container is handed to a CardClickHelper together with this presenter.
        new CardClickHelper(this.mCardContainer, this);
        KSFrameLayout kSFrameLayout = (KSFrameLayout) findViewById(R.id.ksad_reward_apk_info_card_root);
        // Rounds the card root's corners with the step-icon radius dimension.
        kSFrameLayout.setRadius(getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_step_icon_radius));
        float dimension = getContext().getResources().getDimension(R.dimen.ksad_reward_apk_info_card_height);
        kSFrameLayout.post(new Task() {
            @Override
            public final void doTask() {
                kSFrameLayout.getHeight();
            }
        });
        this.mCardContainer = (ViewGroup) findViewById(R.id.ksad_reward_apk_info_card_native_container);
        this.mCardNativePresenter = new ApkInfoCard(this.mCardContainer);
        this.mCardNativePresenter.setApkDownloadHelper(this.mRewardPresenter.mApkDownloadHelper);
        this.mCardNativePresenter.setListener(this);
        this.mCardNativePresenter.bindData(this.mRewardPresenter.mAdTemplate, false);
        KsAdWebView ksAdWebView = (KsAdWebView) findViewById(R.id.ksad_reward_apk_info_card_h5);
        // The H5 card shares the native card's container and download helper, and uses this
        // presenter as its listener.
        this.mCardH5Presenter = new CardH5Presenter(ksAdWebView, this.mCardContainer, this.mRewardPresenter.mApkDownloadHelper, this);
        // Action-text changes from the H5 card are copied to the native card, so both cards show
        // the same label. This callback is set only when the native card was created.
        this.mCardH5Presenter.setCallback(new CardH5Callback() {
            @Override
            public final void onActionTextChanged(String text, int value) {
                int status = AdInfoHelper2.getAdInfo(RewardApkInfoPresenter.this.mRewardPresenter.mAdTemplate).status;
                String suffix = StringDecoder.decryptString(new byte[]{}, 234);
                StringBuilderHelper.append(new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 6)), status, suffix);
                RewardApkInfoPresenter.this.mCardNativePresenter.setActionText(text, value);
            }
        });
        this.mCardH5Presenter.bindData(this.mRewardPresenter.mAdTemplate, adBaseFrameLayout);
    }
}
