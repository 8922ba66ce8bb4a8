/*
 * Runs a reward ad as a vertical pager of draw pages: the host ad first, then one page for each ad
 * parsed from the host's ad-source JSON array. initPages builds the page list and createLayout
 * builds the DrawRewardLayout. getPages hands the pages to the layout and installs a pager
 * listener that binds the selected holder as currentPage and rebinds the shared video binder. Each
 * timer tick refreshes the top bar, credits watch time and fires the reward once. The end card is
 * a confirm dialog that pauses the timer and, on confirm, scrolls to the next page.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.page;

import android.text.TextUtils;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdValidator;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPageItem;
import com.bytedance.sdk.openadsdk.core.component.reward.draw.DrawPager;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ConfirmRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.ShowResult;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.DrawRewardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.RewardLayout;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.PreloadConfig;
import com.bytedance.sdk.openadsdk.res.ResUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardDrawController extends RewardBaseController {

    /**
     * Index 0 is the host ad and later entries follow the ad-source array order; currentIndex and
     * the progress step lookup both index into this list.
     */
    private final List<DrawPageItem> pages = new ArrayList<>();
    /**
     * Set only by bindPage from a non-null holder, so it stays null until the pager reports a page
     * and keeps the last bound holder otherwise.
     */
    private DrawPageHolder currentPage;
    /**
     * accumulatedTime is credited time and watchedTime trails it. pagePosition is the raw pager
     * index, which can exceed pages.size(), while currentIndex is that index wrapped into the
     * list. maxPageReached is one more than the highest pager index selected.
     */
    private int accumulatedTime = 0, watchedTime = 0, currentIndex = 0, pagePosition = 0, maxPageReached = 0;
    /**
     * rewardSent lets the reward fire at most once; pageReady turns true on the first page
     * selection and from then on suppresses the swipe guide.
     */
    private final AtomicBoolean rewardSent = new AtomicBoolean(false),
            pageReady = new AtomicBoolean(false);

    public RewardDrawController(TTBaseVideoActivity activity, AdModel model) {
        super(activity, model);
    }

    @Override
    public boolean isVideoPlaying() {
        return false;
    }

    @Override
    public int getVideoDuration() {
        return getDefaultDuration(this.adModel);
    }

    @Override
    public int getPlayedTime() {
        return this.watchedTime;
    }

    /**
     * Returns 8 for every model; getVideoDuration reports this value.
     */
    public static int getDefaultDuration(AdModel model) {
        return 8;
    }

    @Override
    public void initPages() {
        super.initPages();

        // The host page is the only one built with the final flag true; every parsed page passes
        // false.
        this.pages.add(new DrawPageItem(this.activity, this.adModel, this.sourceTag, isRewardVideo(), true));
        // A JSONException is logged and leaves only the pages added before it, so the host page is
        // always present.
        try {
            JSONArray ads = new JSONArray(this.adModel.getAdSource());
            for (int i = 0; i < ads.length(); i++) {
                DrawPageItem page = new DrawPageItem(this.activity, AdValidator.parseAd(ads.getJSONObject(i)), this.sourceTag, isRewardVideo(), false);
                this.pages.add(page);
            }
        } catch (JSONException exception) {
            Logger2.logException(exception);
        }
        // Callbacks are attached after the list is complete so parsed pages receive them as well.
        for (DrawPageItem page : this.pages) {
            page.setCallback(this.pageCallback);
        }
    }

    @Override
    public View createAdView() {
        return ResUtils.createDrawView(this.activity);
    }

    @Override
    public int getProgressLimit(boolean onlyRemaining) {
        // The true case measures against the cache limit and the false case against the strategy
        // limit; with a strategy limit of 30 and 12 watched, false gives 18.
        if (onlyRemaining)
            return getRemainingTime();
        else
            return PreloadConfig.getStrategyLimit(this.adModel) - this.watchedTime;
    }

    @Override
    public void onVisibilityChanged(boolean show) {
        super.onVisibilityChanged(show);
        if (this.currentPage != null) this.currentPage.onVisibilityChanged(show);
        for (DrawPageItem page : this.pages) {
            page.setShowing(show);
        }
    }

    /**
     * Skipped entirely while the current page is locked, so no time is credited and the reward
     * check waits. The reward check reads watchedTime before this tick's increment: with a limit
     * of 5, the tick that moves watched from 4 to 5 does not fire, and the next tick does.
     */
    private void updateProgress() {
        if (this.currentPage != null && this.currentPage.isLocked()) return;
        int interval = this.pages.get(this.currentIndex).getProgressStep();
        // A zero or negative step from the page at currentIndex adds nothing.
        if (interval > 0)
            this.accumulatedTime += interval;

        // grant the reward once the watched time reaches the configured limit
        if (PreloadConfig.getCacheLimit(adModel) <= this.watchedTime && !this.rewardSent.get()) {
            // Status is set and verification called before the flag is raised.
            this.activity.setRewardStatus(0);
            this.activity.onRewardVerified();
            this.rewardSent.set(true);
        }

        // watchedTime advances by at most one per tick until it equals accumulatedTime.
        if (this.watchedTime < this.accumulatedTime) {
            this.watchedTime++;
        }
    }

    @Override
    public void getPages() {
        // Draw mode is set before the layout lookup, even when that lookup fails.
        this.rewardLayout.setDrawMode(true);
        DrawRewardLayout drawLayout = findRewardLayout();
        // When the layout is not a DrawRewardLayout no listener is installed, yet onPagesReady
        // still runs.
        if (drawLayout != null) {
            drawLayout.getPageContainer().setPages(this.pages);
            drawLayout.getDrawPager().setPageListener(new DrawPager.OnPageChangeListener() {
                @Override
                public void onFirstPageShown() {
                    // The first page is pinned to index 0, and the second page, if any, is
                    // preloaded before the activity is told the pages are ready.
                    RewardDrawController.this.currentIndex = 0;
                    bindPage((DrawPageHolder) RewardDrawController.this.findRewardLayout().getPageAdapter().getPageAt(0));
                    bindCurrentVideo();
                    if (RewardDrawController.this.pages.size() > 1) {
                        RewardDrawController.this.pages.get(1).preload();
                    }
                    RewardDrawController.this.activity.onPageReady(false, true);
                }

                @Override
                public void onPageSelected(boolean prev, int pageIndex, boolean swipe) {
                    // The slide is reported with the old position (1-based) and the ad info of the
                    // page being left, so it must run before currentPage is replaced.
                    int oldIndex = RewardDrawController.this.pagePosition;
                    if (RewardDrawController.this.currentPage != null) {
                        RewardDrawController.this.activity.getEventReporter().reportPageSlide(prev, oldIndex + 1, RewardDrawController.this.currentPage.getAdInfo());
                    }
                    RewardDrawController.this.pagePosition = pageIndex;
                    RewardDrawController.this.maxPageReached = Math.max(RewardDrawController.this.maxPageReached, pageIndex + 1);
                    // The modulo wraps a growing pager index into the list; with 3 pages, index 7
                    // gives currentIndex 1 and raises maxPageReached to at least 8.
                    RewardDrawController.this.currentIndex = pageIndex % RewardDrawController.this.pages.size();
                    bindPage((DrawPageHolder) RewardDrawController.this.findRewardLayout().getPageAdapter().getPageAt(pageIndex));
                    RewardDrawController.this.findRewardLayout().hideSwipeGuide();
                    // From here on checkAndShowEndCard no longer shows the swipe guide.
                    RewardDrawController.this.pageReady.set(true);
                }

                @Override
                public void onPageReleased(boolean prev, int pageIndex) {
                    // Only the selection flag of the page being left is cleared; binding the next
                    // page happens in onPageSelected.
                    DrawPageHolder img = (DrawPageHolder) RewardDrawController.this.findRewardLayout().getPageAdapter().getPageAt(pageIndex);
                    if (img != null) {
                        img.setSelected(false);
                    }
                }

                // A null holder clears the lock but keeps the previous currentPage; the video
                // binder is refreshed in both cases.
                private void bindPage(DrawPageHolder nextPage) {
                    if (nextPage != null) {
                        RewardDrawController.this.currentPage = nextPage;
                        RewardDrawController.this.currentPage.setSelected(true);
                        RewardDrawController.this.currentPage.setPlaybackListener(new PlaybackListener() {

                            @Override
                            public void onPageStart() {
                                // While a page is running its own playback, swiping is disabled
                                // and updateProgress stops crediting; onPageStop restores both.
                                RewardDrawController.this.pageLocked = true;
                                RewardDrawController.this.findRewardLayout().setSwipeEnabled(false);
                            }

                            @Override
                            public void onPageStop() {
                                RewardDrawController.this.pageLocked = false;
                                RewardDrawController.this.findRewardLayout().setSwipeEnabled(true);
                            }

                            @Override
                            public void onProgressUpdate(int progress) {
                                // Unlike updateProgress, this credits both counters at once, so
                                // watchedTime jumps rather than catching up one per tick.
                                RewardDrawController.this.accumulatedTime += progress;
                                RewardDrawController.this.watchedTime += progress;
                            }

                            @Override
                            public void onRewardTrigger() {
                                // Moves to the next page automatically only when isAutoLoad holds
                                // for the host model and the draw layout exists.
                                if (PreloadConfig.isAutoLoad(RewardDrawController.this.adModel) && RewardDrawController.this.findRewardLayout() != null) {
                                    RewardDrawController.this.findRewardLayout().getPageAdapter().scrollToPage(RewardDrawController.this.pagePosition + 1);
                                }
                            }

                            @Override
                            public Map<String, Object> getExtras() {
                                return RewardDrawController.this.activity.getReportParams();
                            }
                        });
                        // The listener only reports later transitions, so the holder's current
                        // lock and swipe state are copied in here.
                        RewardDrawController.this.pageLocked = nextPage.isLocked();
                        RewardDrawController.this.findRewardLayout().setSwipeEnabled(!nextPage.isSwipeDisabled());
                    } else {
                        RewardDrawController.this.pageLocked = false;
                    }
                    bindCurrentVideo();
                }
            });
        }
        this.onPagesReady();
    }

    /**
     * Takes the player from the selected holder but the ad and listener from the page entry at
     * currentIndex; any of them may be null and is passed to the binder as is.
     */
    private void bindCurrentVideo() {
        com.bykv.vk.openvk.component.video.api.player.VideoController videoPlayer = null;
        if (this.currentPage != null) {
            videoPlayer = this.currentPage.getVideoController();
        }
        DrawPageItem currentPage = this.pages.get(this.currentIndex);
        AdModel ad = null;
        com.bykv.vk.openvk.component.video.api.listener.VideoListener listener = null;
        if (currentPage != null) {
            ad = currentPage.getAdModel();
            listener = currentPage.getVideoListener();
        }
        videoBinder.bindVideo(ad, videoPlayer, listener);
        videoBinder.setReportParams(this.activity.getReportParams());
    }

    @Override
    public RewardLayout createLayout(boolean isPortrait) {
        DrawRewardLayout drawLayout = new DrawRewardLayout(this.activity, this.adModel, isPortrait);
        float[] ratio = new float[]{this.expressWidth, this.expressHeight};
        // A width or height under 10 is treated as unset and the screen size is used instead, so 0
        // by 640 falls back to the screen.
        drawLayout.setAdSize(ratio[0] < 10.0F || ratio[1] < 10.0F ? this.getScreenSize() : ratio);
        this.rewardLayout = drawLayout;
        return drawLayout;
    }

    private DrawRewardLayout findRewardLayout() {
        // Returns null for any other layout type, which is why callers check before use.
        return (this.rewardLayout instanceof DrawRewardLayout) ? (DrawRewardLayout) this.rewardLayout : null;
    }

    @Override
    public ShowResult createEndCard(RewardCallback callback) {
        // Confirm and cancel both resume the timer; onShow leaves it paused while the dialog is
        // visible.
        this.activity.pauseTimer();
        ConfirmRewardDialog dialog = new ConfirmRewardDialog(this.activity, this.adModel);
        dialog.setRewardTip(getRewardTip());
        return dialog.show(new RewardCallback() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                if (callback != null) {
                    callback.onConfirm();
                }
                RewardDrawController.this.activity.resumeTimer();
                if (findRewardLayout() != null) {
                    // Confirming advances the pager one position past the current one.
                    findRewardLayout().getPageAdapter().scrollToPage(pagePosition + 1);
                }
                RewardDrawController.this.activity.getEventReporter().reportClick(Base64Decryptor.decodeString(new byte[]{}, 101), 0, "");
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (callback != null) {
                    callback.onCancel();
                }
                RewardDrawController.this.activity.resumeTimer();
            }

            @Override
            public void onShow() {
                if (callback != null) {
                    callback.onShow();
                }
            }
        });
    }

    @Override
    public boolean isEndCardEnabled() {
        return true;
    }

    @Override
    public boolean isAutoSkip() {
        return false;
    }

    @Override
    public int getRemainingTime() {
        // Goes negative once watchedTime passes the cache limit; a limit of 15 with 18 watched
        // gives -3.
        return PreloadConfig.getCacheLimit(this.adModel) - this.watchedTime;
    }

    @Override
    public void onTimerTick() {
        this.updateRewardInfo();
        this.updateProgress();
        this.checkAndShowEndCard();
    }

    private void checkAndShowEndCard() {
        // The guide is requested again on every tick while elapsed time exceeds the wait and no
        // page has been selected.
        if (countdown.getElapsedSeconds() > PreloadConfig.getWaitSeconds(this.adModel) && !this.pageReady.get()) {
            if (this.findRewardLayout() != null) {
                this.findRewardLayout().showSwipeGuide();
            }
        }
    }

    private void updateRewardInfo() {
        int playedTime = getPlayedSeconds();
        int leftTime = countdown.getSkipSeconds();
        // The wait is clamped at zero; with 5 skip seconds and 7 played it is 0, so top is true.
        int wait = Math.max(0, leftTime - playedTime);
        boolean top = wait == 0;
        int reward = PreloadConfig.getMinIntervalSeconds(this.adModel);
        int retryCount = PreloadConfig.getMaxRetryCount(this.adModel);
        int cacheLimit = this.getCountdownSeconds(false);
        boolean endCard;
        String topBar0Message;
        // A zero minimum interval marks the bar as an end-card state. In either branch a positive
        // countdown puts its number into the message, and otherwise fixed text is used.
        if (reward == 0) {
            endCard = true;
            if (cacheLimit > 0) {
                StringBuilder builder0 = StringBuilderHelper.builderWith(cacheLimit);
                topBar0Message = StringBuilderHelper.appendDecoded(new byte[]{}, 191, builder0);
            } else {
                topBar0Message = Base64Decryptor.decodeString(new byte[]{}, 99);
            }
        } else {
            endCard = false;
            if (cacheLimit > 0) {
                StringBuilder builder2 = StringBuilderHelper.builderWith(cacheLimit);
                topBar0Message = StringBuilderHelper.appendDecoded(new byte[]{}, 244, builder2);
            } else {
                topBar0Message = StringDecoder.decryptString(new byte[]{}, 158);
            }
        }
        // The message above uses the false variant of the countdown, while the stored countdown is
        // refreshed with the true variant.
        setCountdownSeconds(this.getCountdownSeconds(true));
        // earlyClosed needs top with a retry count of 0, and the bottom message appears only when
        // top is true with a retry count of exactly 1.
        boolean earlyClosed = top && retryCount == 0;
        String topBottomMessage = null;
        if (top && retryCount == 1) {
            topBottomMessage = Base64Decryptor.decodeString(new byte[]{}, 58);
        }
        this.topBarController.updateTopBar(endCard, topBar0Message, topBottomMessage, earlyClosed, top);
    }

    @Override
    public void onVideoFinish() {
        // Skip, close and sound are always shown at the end; feedback follows isAdEnabled.
        this.topBarController.setSkipEnabled(true);
        this.topBarController.setFeedbackVisible(this.adModel.isAdEnabled());
        this.topBarController.setCloseVisible(true);
        this.topBarController.setSoundVisible(true);
    }

    @Override
    public void onPause() {
        // While the end card is showing, this returns early, so super.onPause is skipped too.
        if (endCardController.isShowing()) return;
        try {
            // Any exception while pausing the page at pagePosition is logged, and super.onPause
            // still runs.
            DrawPageHolder page = (DrawPageHolder) findRewardLayout().getPageAdapter().getPageAt(pagePosition);
            if (page != null) {
                page.pauseVideo();
            }
        } catch (Exception exception) {
            Logger2.logError(Base64Decryptor.decodeString(new byte[]{}, 60) + exception.getMessage());
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume runs super first and then the page, the reverse of pause order.
        super.onResume();
        try {
            DrawPageHolder page = (DrawPageHolder) findRewardLayout().getPageAdapter().getPageAt(pagePosition);
            if (page != null) {
                page.resumeVideo();
            }
        } catch (Exception exception) {
            Logger2.logError(StringDecoder.decryptString(new byte[]{}, 107) + exception.getMessage());
        }
    }

    @Override
    public void onSkip() {
        super.onSkip();
        // Sends the end card a JSON object with one boolean field set to false, then resumes
        // playback through onResume.
        JSONObject obj = new JSONObject();
        try {
            obj.put(Base64Decryptor.decodeString(new byte[]{}, 143), false);
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        endCardController.sendMessage(obj);
        this.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each page is released before the layout's page container is cleared.
        if (this.pages != null) {
            for (DrawPageItem page : this.pages) {
                page.release();
            }
        }
        DrawRewardLayout layout = findRewardLayout();
        if (layout != null) {
            layout.getPageContainer().clear();
        }
    }

    @Override
    public boolean isRewardVideo() {
        // A slot ratio of 2 marks a reward video; initPages passes this into every page it builds.
        return this.adModel.getSlotRatio() == 2;
    }

    @Override
    public void putReportInfo(Map<String, Object> info) {
        super.putReportInfo(info);
        // The report uses the 1-based pager position, while putJsonInfo uses the 1-based wrapped
        // index; with 3 pages at position 4 they give 5 and 2.
        info.put(StringDecoder.decryptString(new byte[]{}, 111), this.pagePosition + 1);
        if (this.currentPage != null) {
            info.put(Base64Decryptor.decodeString(new byte[]{}, 112), this.currentPage.getAdInfo());
        }
    }

    @Override
    public void putJsonInfo(JSONObject jsonObject) {
        super.putJsonInfo(jsonObject);
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 189), this.currentIndex + 1);
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 33), this.currentPage.getAdInfo());
        } catch (JSONException exception) {
            Logger2.logException(exception);
        }
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // The view is passed on to the current page after the base class has handled it.
        this.currentPage.bindView(view);
    }

    /**
     * An ad qualifies only when the model is non-null, PreloadConfig finds a URL and its ad source
     * is non-empty.
     */
    public static boolean isValidVideo(AdModel model) {
        if (model == null) return false;
        if (!PreloadConfig.hasUrl(model)) return false;
        return !TextUtils.isEmpty(model.getAdSource());
    }

    /**
     * Callbacks a page holder raises about its own playback; bindPage implements them to lock
     * swiping, credit time, auto-advance and supply report parameters.
     */
    public interface PlaybackListener {

        void onPageStart();

        void onPageStop();

        void onProgressUpdate(int progress);

        void onRewardTrigger();

        Map<String, Object> getExtras();
    }
}
