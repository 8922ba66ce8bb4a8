/*
 * Drives a full-screen reward page built from a list of swiper items: the main ad first, then any
 * extra ads parsed from the main ad's JSON if they pass a mixed-score check. initData builds the
 * item list, createLayout stores a SwiperRewardLayout in the inherited layout field, and
 * initLayout hands the items to that layout, so initData and createLayout must both run before
 * initLayout. Lifecycle callbacks forward pause, resume, stop and release to the layout. The
 * extra, event and report hooks each add the play-config count of the item on screen, and the
 * close, skip and mute controls are turned off.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ConfirmRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawItem;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.SwiperRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.swiper.SwiperItem;
import com.bytedance.sdk.openadsdk.core.limit.FrequencyLimiter;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.PlayConfig;
import com.bytedance.sdk.openadsdk.core.config.PreloadConfig;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwipeRewardComponent extends RewardBaseController {

    /**
     * Items in display order, with index 0 always the main ad added by initData; the layout's
     * current index points into this list.
     */
    private final List<SwiperItem> swiperItems = new ArrayList<>();

    /**
     * Subtracted from the configured limits in getCountForMode and getTotalCount; nothing in this
     * class writes it, so it stays 0 and those counts equal the raw limits.
     */
    private int currentIndex = 0;

    public SwipeRewardComponent(TTBaseVideoActivity activity, AdModel adModel) {
        super(activity, adModel);
    }

    // Reports and refuses the ad when the frequency limit for its type is reached.
    public static boolean isAdAllowed(AdModel adModel) {
        // A null model, or one that PlayConfig does not treat as a video type, is refused without
        // any report.
        if (adModel == null) {
            return false;
        }

        if (!PlayConfig.isVideoType(adModel)) {
            return false;
        }

        // The limiter is keyed by the ad type as a string; once the limit is reached, one event
        // carrying the icon URL goes through AdEventReporter and a second through AdReporter
        // before the ad is refused.
        if (FrequencyLimiter.isLimitReached(String.valueOf(AdUtils.getAdType(adModel)))) {
            JSONObject extra = new JSONObject();
            try {
                extra.put(Base64Decryptor.decodeString(new byte[]{},
                        14), adModel.getIconUrl());
            } catch (JSONException e) {
                // The failure is only logged; the event below is still sent, possibly with an
                // empty extra object.
                Logger2.logError(e);
            }
            AdEventReporter.getInstance().reportAdWithExtra(adModel, Base64Decryptor.decodeString(new byte[]{}, 136), extra);
            AdReporter.reportMapSimple(adModel, AdUtils.getTypeNameOf(adModel), StringDecoder.decryptString(new byte[]{}, 176), null);
            return false;
        }

        return true;
    }

    /**
     * Returns the same fixed offset for every model; the argument is never read.
     */
    public static int getAdIndexOffset(AdModel adModel) {
        return 11;
    }

    @Override
    public int getCountForMode(boolean includeInspire) {
        // With includeInspire the cache limit is used, otherwise the strategy limit, and
        // currentIndex is subtracted either way; a strategy limit of 5 at index 0 gives 5.
        return includeInspire ? getTotalCount() : (PreloadConfig.getStrategyLimit(mainAd) - currentIndex);
    }

    @Override
    public int getTotalCount() {
        // The remaining count is the cache limit minus currentIndex, so a limit of 3 gives 3 while
        // the index stays 0.
        int prefetchCount = PreloadConfig.getCacheLimit(mainAd);
        return prefetchCount - currentIndex;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }
    @Override
    public int getIndexOffset() {
        return getAdIndexOffset(mainAd);
    }

    @Override
    public RewardLayout createLayout(boolean isVeryWideScreen) {
        // Also stored in the inherited layout field, which every lifecycle method and initLayout
        // later casts or checks as SwiperRewardLayout.
        SwiperRewardLayout rewardLayout = new SwiperRewardLayout(activity, mainAd, isVeryWideScreen);
        rewardLayout.setSize(new float[]{viewWidth, viewHeight});
        layout = rewardLayout;
        return rewardLayout;
    }

    @Override
    public void initData() {
        super.initData();
        // The main ad is created with the last flag true, while each extra ad below gets false.
        SwiperItem swiperModel = new SwiperItem(activity, mainAd, itemConfig, isSwipe(), true);
        swiperModel.setListener(itemListener);
        swiperItems.add(swiperModel);

        // Extra ads are added only when the main ad is showable and its swipe JSON parses as an
        // array.
        if (PlayConfig.isShowable(mainAd)) {
            String otherAds = mainAd.getSwipeAdsJson();
            try {
                JSONArray jsonArray = new JSONArray(otherAds);
                List<AdModel> adModels = new ArrayList<>();

                // Elements are parsed in order; a non-object element throws JSONException, which
                // ends the whole parse before any extra item is added.
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdModel adModel = AdValidator.parse(jsonArray.getJSONObject(i));
                    adModels.add(adModel);
                }

                List<AdModel> swipe = new ArrayList<>();
                swipe.add(mainAd);
                swipe.addAll(adModels);
                // The check runs over the main ad plus all parsed ads; if it fails, initData
                // returns and the page keeps only the main ad.
                if (!PlayConfig.hasMixedScores(swipe)) {
                    return;
                }

                for (int i = 0; i < adModels.size(); i++) {
                    SwiperItem swiperItemModel = new SwiperItem(activity, adModels.get(i), itemConfig, isSwipe(), false);
                    swiperItemModel.setListener(itemListener);
                    swiperItems.add(swiperItemModel);
                }
            } catch (JSONException e) {
                // Malformed JSON leaves only the main ad, and the error is logged rather than
                // rethrown.
                Logger2.logError(e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((SwiperRewardLayout) layout).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onPause and onStop, this path and onDetach check first, so they do nothing when
        // the layout is missing or of another type.
        SwiperRewardLayout rewardLayout = getRewardLayout();
        if (rewardLayout != null) {
            rewardLayout.resume();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        SwiperRewardLayout rewardLayout = getRewardLayout();
        if (rewardLayout != null)
            rewardLayout.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((SwiperRewardLayout) layout).stop();
    }

    /**
     * Swipe pages report no end card and no playable content, and always run full screen.
     */
    @Override
    public boolean needsEndCard() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    /**
     * Left empty, so the end of a video starts nothing at this level.
     */
    @Override
    public void onPlayComplete() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the layout, then destroys every item, including the main ad.
        layout.release();

        if (swiperItems != null) {
            for (SwiperItem swiperItemModel : swiperItems) {
                swiperItemModel.destroy();
            }
        }
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public void initLayout() {
        // Relies on createLayout having set layout and on initData having filled swiperItems.
        layout.setup(true);

        if (getRewardLayout() != null) {
            getRewardLayout().setItems(swiperItems);
        }

        activity.updateViews(false, true);
    }

    @Override
    public void suspend(boolean interrupt) {
        super.suspend(interrupt);
        ((SwiperRewardLayout) layout).pause();
    }

    @Override
    public void refresh(boolean force) {
        super.refresh(force);
    }

    @Override
    public void onHide() {
        super.onHide();
        ((SwiperRewardLayout) layout).stop();
    }

    @Override
    public void configureControls() {
        // All three controls are disabled, so the control bar offers no close, skip or mute while
        // swiping.
        controlBar.setCloseEnabled(false);
        controlBar.setSkipEnabled(false);
        controlBar.setMuteEnabled(false);
    }

    public void playVideo() {
        ((SwiperRewardLayout) layout).play();
    }

    public void resumeVideo() {
        ((SwiperRewardLayout) layout).resume();
    }

    @Override
    public boolean isSwipe() {
        return true;
    }

    /**
     * Returns the play-config count of the item the layout shows, or 0 if the layout, index, item,
     * model or config is missing; with two items, index 1 returns the second ad's count and index
     * 2 returns 0.
     */
    private int getCurrentItemValue() {
        SwiperRewardLayout rewardLayout = (SwiperRewardLayout) layout;
        if (rewardLayout == null) {
            return 0;
        }

        int index = rewardLayout.getCurrentIndex();

        if (index < 0 || index >= swiperItems.size()) {
            return 0;
        }

        DrawItem swiperItem = swiperItems.get(index);
        if (swiperItem == null) {
            return 0;
        }

        AdModel adModel = swiperItem.getAdModel();
        if (adModel == null) {
            return 0;
        }

        PlayConfig playConfig = adModel.getPlayConfig();
        if (playConfig == null) {
            return 0;
        }

        return playConfig.getCount();
    }

    @Override
    public void putExtraParams(Map<String, Object> extra) {
        super.putExtraParams(extra);
        // Adds the current item's count after the base entries, the same value that putEventParams
        // and putReportParams add.
        extra.put(Base64Decryptor.decodeString(new byte[]{}, 149), getCurrentItemValue());
    }

    private SwiperRewardLayout getRewardLayout() {
        // Returns null instead of throwing when layout is unset or is a different RewardLayout.
        if (layout instanceof SwiperRewardLayout) {
            return (SwiperRewardLayout) layout;
        }
        return null;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    @Override
    public View createContentView() {
        // An empty, transparent container that fills its parent in both directions (-1 is
        // MATCH_PARENT) and carries a fixed view id.
        FrameLayout customLayout = new FrameLayout(activity);
        customLayout.setId(2114387959);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
        customLayout.setLayoutParams(lp);
        customLayout.setBackgroundColor(Color.TRANSPARENT);

        return customLayout;
    }

    @Override
    public void putEventParams(Map<String, Object> extra) {
        super.putEventParams(extra);
        extra.put(StringDecoder.decryptString(new byte[]{}, 205), getCurrentItemValue());
    }

    @Override
    public ShowResult createEndCardCallback(RewardCallback callback) {
        // Playback is paused before the dialog shows; dismiss and confirm resume it, while cancel
        // only forwards to the caller's callback.
        activity.pauseForDialog();

        ConfirmRewardDialog confirmDialog = new ConfirmRewardDialog(activity, mainAd);
        confirmDialog.setDialogConfig(getDialogConfig());

        // Wraps the caller's callback, which may be null; confirm also tracks an event with value
        // 0 and an empty string.
        return confirmDialog.show(new RewardCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();

                if (callback != null) {
                    callback.onDismiss();
                }
                activity.resumeAfterDialog();
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                super.onConfirm();
                if (callback != null) {
                    callback.onConfirm();
                }
                activity.resumeAfterDialog();
                activity.getEventTracker().track(Base64Decryptor.decodeString(new byte[]{}, 224), 0, "");
            }
        });
    }

    @Override
    public void putReportParams(JSONObject results) {
        super.putReportParams(results);
        try {
            // A put failure is only logged, and the report goes on without this field.
            results.put(StringDecoder.decryptString(new byte[]{}, 33), getCurrentItemValue());
        } catch (JSONException e) {
            Logger2.logError(e);
        }
    }
}
