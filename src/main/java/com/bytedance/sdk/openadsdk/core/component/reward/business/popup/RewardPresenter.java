/*
 * Runs a reward popup flow for a host view: `handleAction` either starts an ad request at once
 * behind a progress bar, or first shows a hint dialog whose positive button starts it. `requestAd`
 * loads an ad and, in a Runnable posted through `AsyncExecutor`, fills a `RewardAdInfo` with this
 * presenter's fields before telling the host. The `loading` flag blocks further actions while a
 * request is running, and `canShow` decides whether any popup may start at all. `onRewardEarned`
 * recomputes `canShow`, either locally from `rewardCount` or from a Bundle returned by a binder
 * call and applied in `restoreState`. `toJson` and `restoreFromJson` write and read most fields so
 * the presenter can be rebuilt.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.bridge.callback.ad.load.AdLoadCallback;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdInfo;
import com.bytedance.sdk.openadsdk.core.component.reward.business.dialog.prompt.AdLoader;
import com.bytedance.sdk.openadsdk.core.component.reward.business.dialog.prompt.DialogRewardHint;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.load.AdRequestManager;
import com.bytedance.sdk.openadsdk.core.component.reward.cache.RewardCacheManager;
import com.bytedance.sdk.openadsdk.core.config.AdExtInfo;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlClientProvider;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.model.ad.request.AdRequest;
import com.bytedance.sdk.openadsdk.api.model.result.AdResult;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.bytedance.sdk.openadsdk.widget.TTProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class RewardPresenter implements PresenterContract {

    private final PresenterContract.Host view;

    /**
     * Set at the start of every request and cleared only on failure paths (non-reward result,
     * `onError`, thrown exception); after a successful load it stays set, so `handleAction` keeps
     * returning false.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Set only once a loaded reward ad has been handed to the host, and never cleared in this
     * class.
     */
    private final AtomicBoolean busy = new AtomicBoolean(false);

    /**
     * Only stored, reported by `isEnabled` and serialized here; no path in this class checks it.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Passed to `loadAd` as is, while the loaded ad gets one more (0 gives 1); also decides
     * `canShow` when rewards are off.
     */
    private int rewardCount = 0;

    private boolean rewardEnabled;

    /**
     * Gate checked by `handleAction`; written by `onRewardEarned`, `restoreState` and
     * `restoreFromJson`.
     */
    private boolean canShow = true;

    /**
     * Copied into the loaded ad only when both `userId` and `userData` are non-empty;
     * `restoreState` may set them to null.
     */
    private String userId = "";

    private String userData = "";

    /**
     * Used as the cache key fallback in `requestAd` when the material has no description, and
     * copied into the loaded ad.
     */
    private int adId;

    /**
     * Replaced each time a dialog is built; hidden before a request, told of load failures and
     * destroyed in `release`.
     */
    private AdLoader loader;

    private String extraInfo = "";

    private String description = "";

    /**
     * Filled only from the `restoreState` Bundle and handed to the next dialog.
     */
    private String extraName = "";

    public RewardPresenter(PresenterContract.Host view) {
        this.view = view;
    }

    /**
     * Returns false when the material is not interactive, and true without building a dialog while
     * a request runs; otherwise builds a new dialog, notifies the host and returns what `show()`
     * returns.
     */
    private boolean showRewardView() {
        boolean isInteract = AdExtInfo.isInteractive(view.getMaterial());
        if (!isInteract) {
            return false;
        }

        if (loading.get()) {
            return true;
        }

        RewardCallback callback = new RewardCallback() {
            @Override
            public void onNegative() {
                // Taps are ignored during a load so one dialog cannot start two requests.
                if (loading.get()) {
                    return;
                }

                AdReporter.reportStringValue(view.getMaterial(), StringDecoder.decryptString(new byte[]{}, 171), Base64Decryptor.decodeString(new byte[]{}, 176), null);

                view.onDialogCancelled();
            }

            @Override
            public void onPositive() {
                if (loading.get()) {
                    return;
                }
                // The dialog is hidden before the request; on failure `onError` calls
                // `onLoadFailed` on the same loader.
                if (loader != null) {
                    loader.hide();
                }
                requestAd();
                AdReporter.reportStringValue(view.getMaterial(), StringDecoder.decryptString(new byte[]{}, 48), StringDecoder.decryptString(new byte[]{}, 245), StringDecoder.decryptString(new byte[]{}, 145));
            }
        };

        loader = new DialogRewardHint(view.getActivity(), view.getMaterial());
        loader.setUserId(userId);
        loader.setUserData(userData);
        loader.setExtraName(extraName);
        // The host is told a dialog is showing before `show()` runs, even when `show()` then
        // returns false.
        view.onDialogShowing();
        return loader.setCallback(callback).show();
    }

    /**
     * Cache key is the material's description, else `adId` as text (adId 7 gives "7"); the entry
     * found is loaded with the current `rewardCount`.
     */
    private void requestAd() {
        try {
            // Set before any work so a second action or dialog tap during the load is rejected.
            loading.set(true);

            String adIdTag = AdExtInfo.getDesc(view.getMaterial());

            if (TextUtils.isEmpty(adIdTag)) {
                adIdTag = String.valueOf(adId);
            }

            if (TextUtils.isEmpty(adIdTag)) {
                adIdTag = String.valueOf(AdUtils.getAdType(view.getMaterial()));
            }


            AdRequest request = RewardCacheManager.getInstance().getEntry(adIdTag);

            String url = AdExtInfo.getUrl(view.getMaterial());

            // Only `onLoaded` and `onError` act; `onComplete` and `onCached` do nothing.
            AdRequestManager.getInstance().loadAd(request, url, rewardCount, new AdRequestCallback(new AdLoadCallback(null) {
                @Override
                public void onLoaded(AdResult result) {
                    AsyncExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            // Any result that is not a `RewardAdInfo` counts as a failure: a toast
                            // is shown and `loading` is cleared so another try is allowed.
                            if (result instanceof RewardAdInfo) {
                                RewardAdInfo rewardAdInfo = (RewardAdInfo) result;
                                rewardAdInfo.setPopupAd(true);
                                rewardAdInfo.setAdId(adId);
                                // Only the ad's count moves forward; a presenter at 2 gives the ad
                                // 3 and keeps its own 2.
                                rewardAdInfo.setRewardCount(rewardCount + 1);
                                rewardAdInfo.setExtra(view.getExtra());
                                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userData)) {
                                    rewardAdInfo.setUserData(userData);
                                    rewardAdInfo.setUserId(userId);
                                }
                                rewardAdInfo.setRewardEnabled(rewardEnabled);
                                rewardAdInfo.setActivity(view.getActivity());
                                view.onAdLoaded();
                                busy.set(true);
                            } else {
                                showToast(StringDecoder.decryptString(new byte[]{}, 133));
                                loading.set(false);
                            }

                            // 8 is `View.GONE`, hiding the progress bar for both outcomes.
                            view.setLoadingView(8, null);
                        }
                    });
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onCached(AdResult result) {
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    AsyncExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            showToast(Base64Decryptor.decodeString(new byte[]{}, 72));

                            loading.set(false);

                            if (loader != null) {
                                loader.onLoadFailed();
                            }

                            view.setLoadingView(8, null);
                        }
                    });
                }
            }));
        } catch (Throwable ignored) {
            // Any Throwable from the lookup or the load call clears the flag, so the next action
            // can retry.
            loading.set(false);
            showToast(StringDecoder.decryptString(new byte[]{}, 114));
        }
    }

    /**
     * Fire-and-forget binder call on a background task with the decoded host extra; every failure
     * is swallowed. Runs from `release`.
     */
    private void reportRewardStatus() {
        TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 171)) {
            @Override
            public void run() {
                try {
                    AdSdkManager2.AdSdkManagerFactory.asInterface(AidlClientProvider.getInstance(SdkContext.getContext()).getBinder(5)).call(AdExtInfo.decode(view.getExtra()), StringDecoder.decryptString(new byte[]{}, 191), null);
                } catch (Throwable ignored) {
                }
            }
        }, 5);
    }

    /**
     * Does nothing when the host, its Activity or material is missing, or the material is not
     * displayable. With rewards on, popups are blocked until the remote reply arrives; with
     * rewards off, `canShow` is true only when `rewardCount` is 0 (0 gives true, 1 gives false).
     */
    @Override
    public void onRewardEarned() {
        if (view == null || view.getActivity() == null || view.getMaterial() == null) {
            return;
        }

        boolean needPlayable = AdExtInfo.isDisplayable(view.getMaterial());

        if (!needPlayable) {
            return;
        }

        if (rewardEnabled) {
            // Cleared before the async call, so no popup starts until `restoreState` re-enables
            // it; any exception in the call leaves it false.
            canShow = false;
            view.updateRewardState(false, userId, userData);
            // Computed here because the Runnable runs later on another thread; with `rewardCount`
            // 2 the service receives 3.
            int nextRewardCount = rewardCount + 1;
            TaskExecutor.execute(new NamedRunnable(StringDecoder.decryptString(new byte[]{}, 110)) {
                @Override
                public void run() {
                    try {
                        AdSdkManager2 adsdkManager = AdSdkManager2.AdSdkManagerFactory.asInterface(AidlClientProvider.getInstance(SdkContext.getContext()).getBinder(5));
                        Bundle extras = new Bundle();
                        extras.putInt(StringDecoder.decryptString(new byte[]{}, 188), nextRewardCount);
                        Bundle bundle = adsdkManager.call(AdExtInfo.decode(view.getExtra()), Base64Decryptor.decodeString(new byte[]{}, 194), extras);
                        restoreState(bundle);
                    } catch (Throwable ignored) {
                    }
                }
            }, 5);
        } else {
            boolean defaultCanShow = rewardCount == 0;
            view.updateRewardState(defaultCanShow, null, null);
            canShow = defaultCanShow;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }

    @Override
    public boolean isEnabled() {
        return enabled.get();
    }

    @Override
    public boolean isBusy() {
        return busy.get();
    }

    @Override
    public void setAdId(int adId) {
        this.adId = adId;
    }

    @Override
    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    @Override
    public void setRewardEnabled(boolean enabled) {
        this.rewardEnabled = enabled;
    }

    @Override
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public String getExtraInfo() {
        return extraInfo;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Returns false when the host is incomplete, a load is running or `canShow` is false. Types 1
     * and 3 both show a progress bar and request at once, differing only in the reported values; 2
     * goes through the dialog; any other value returns true and does nothing.
     */
    @Override
    public boolean handleAction(int RenderView) {
        if (view == null || view.getActivity() == null || view.getMaterial() == null) {
            return false;
        }

        if (loading.get()) {
            return false;
        }

        if (!canShow) {
            return false;
        }

        switch (RenderView) {
            case 1: {
                // 0 is `View.VISIBLE`; the bar is removed with 8 in the load callbacks.
                view.setLoadingView(0, createProgressBar(view.getActivity()));
                requestAd();
                AdReporter.reportStringValue(view.getMaterial(), Base64Decryptor.decodeString(new byte[]{}, 228), Base64Decryptor.decodeString(new byte[]{}, 24), StringDecoder.decryptString(new byte[]{}, 227));
                return true;
            }

            case 2: {
                return showRewardView();
            }

            case 3: {
                view.setLoadingView(0, createProgressBar(view.getActivity()));
                requestAd();
                AdReporter.reportStringValue(view.getMaterial(), Base64Decryptor.decodeString(new byte[]{}, 48), Base64Decryptor.decodeString(new byte[]{}, 34), StringDecoder.decryptString(new byte[]{}, 128));
                return true;
            }
        }

        return true;
    }

    /**
     * Skipped without a host Activity; the toast itself is shown from a posted Runnable.
     */
    private void showToast(final String text) {
        if (view == null || view.getActivity() == null) {
            return;
        }
        AsyncExecutor.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(view.getActivity(), text, 0);
            }
        });
    }

    /**
     * Builds a 240 by 240 pixel centered spinner with a rounded background, 10dp padding and an
     * indeterminate drawable looked up by resource name.
     */
    private TTProgressBar createProgressBar(final Context context) {
        TTProgressBar progressBar = new TTProgressBar(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(240, 240);
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(FormatPackage.ParamBuilder.StringBuilderHelper.invokeForFloat(new byte[]{}, 68, drawable, context, 2.0F));
        progressBar.setBackground(drawable);
        int padding = ScreenUtils2.dpToPx(context, 10.0F);
        progressBar.setPadding(padding, padding, padding, padding);
        Drawable loadingDrawable = ResourceUtils.getDrawable(context, StringDecoder.decryptString(new byte[]{}, 169));
        progressBar.setIndeterminateDrawable(loadingDrawable);
        return progressBar;
    }

    /**
     * False before the first dialog is built.
     */
    @Override
    public boolean isDialogShowing() {
        if (loader == null) {
            return false;
        }

        return loader.isShowing();
    }

    /**
     * Destroys any dialog before sending the status report.
     */
    @Override
    public void release() {
        if (loader != null) {
            loader.destroy();
        }
        reportRewardStatus();
    }

    /**
     * Writes `enabled`, `adId`, `rewardCount`, `rewardEnabled`, `canShow`, the user fields,
     * `extraInfo` and `description`; `extraName`, `loading` and `busy` are not saved. A failed put
     * is swallowed and the partial object is returned.
     */
    @Override
    public String toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 189), isEnabled());
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 235), adId);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 28), rewardCount);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 216), rewardEnabled);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 7), canShow);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 60), userId);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 22), userData);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 92), extraInfo);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 63), description);
        } catch (Exception ignored) {
        }

        return jsonObject.toString();
    }

    /**
     * `getBoolean` throws when the enabled key is absent, which aborts the rest and leaves later
     * fields unchanged. Other fields fall back to 0, false or an empty string, so a missing
     * `canShow` blocks `handleAction`.
     */
    @Override
    public void restoreFromJson(String infoJson) {
        try {
            JSONObject jsonObject = new JSONObject(infoJson);
            enabled.set(jsonObject.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 179)));
            adId = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 82));
            rewardCount = jsonObject.optInt(Base64Decryptor.decodeString(new byte[]{}, 87));
            rewardEnabled = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 211));
            canShow = jsonObject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 47));
            userId = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 69));
            userData = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 190));
            extraInfo = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 231));
            description = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 193));
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces `canShow`, the user fields and `extraName` from the reply, with null for absent
     * strings; only a true result is pushed to the host, since `onRewardEarned` already reported
     * false.
     */
    private void restoreState(Bundle bundle) {
        boolean clickMode = bundle.getBoolean(StringDecoder.decryptString(new byte[]{}, 44));
        userId = bundle.getString(StringDecoder.decryptString(new byte[]{}, 106));
        userData = bundle.getString(Base64Decryptor.decodeString(new byte[]{}, 208));
        extraName = bundle.getString(StringDecoder.decryptString(new byte[]{}, 245));
        canShow = clickMode;

        if (canShow) {
            AsyncExecutor.post(new Runnable() {
                @Override
                public void run() {
                    view.updateRewardState(true, userId, userData);
                }
            });
        }
    }
}
