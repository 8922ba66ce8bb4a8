/*
 * Shows the end-of-live page of a reward ad. It inflates a view stub chosen by screen orientation,
 * binds the advertiser's avatar and name, fills in live statistics and a formatted duration, and
 * writes a bottom title that may carry a colored countdown. inflate must run first, because it
 * sets the root view that initView searches for each widget; bindData, bindLiveInfo and
 * setTitleCount then write into those widgets. The presenter given to the constructor supplies the
 * context for the orientation check, the countdown switch and the click handling for the two
 * bottom buttons.
 */
package com.kwad.components.ad.reward.card;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.AdRewardPresenter;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import app.crypto.Base64Decryptor;

/**
 * Acts as its own click listener; initView registers it on the action and description buttons.
 */
public final class LiveEndPageView extends BaseLiveEndPage implements View.OnClickListener {
    /**
     * Each widget field stays null until initView runs with a non-null root view, and is then
     * looked up under either a landscape or a portrait id.
     */
    private ImageView authorIcon;
    private TextView authorName;
    private TextView watchCountView;
    private TextView likeCountView;
    private TextView watchDurationView;
    private TextView bottomTitleView;
    private TextView actionButton;
    private TextView desButton;

    private AdRewardPresenter rewardPresenter;

    public LiveEndPageView(AdRewardPresenter adRewardPresenter) {
        rewardPresenter = adRewardPresenter;
    }

    /**
     * Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, so landscape ids are read there
     * and portrait ids otherwise. The choice has to match the stub that inflate picked, and
     * inflate tests the same configuration value.
     */
    private void initView() {
        if (mRootView == null) {
            return;
        }
        if (rewardPresenter.mContext.getResources().getConfiguration().orientation == 2) {
            authorIcon = (ImageView) mRootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorName = (TextView) mRootView.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCountView = (TextView) mRootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountView = (TextView) mRootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchDurationView = (TextView) mRootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitleView = (TextView) mRootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton = (TextView) mRootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            desButton = (TextView) mRootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIcon = (ImageView) mRootView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorName = (TextView) mRootView.findViewById(R.id.ksad_author_name_txt);
            watchCountView = (TextView) mRootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountView = (TextView) mRootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchDurationView = (TextView) mRootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitleView = (TextView) mRootView.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = (TextView) mRootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            desButton = (TextView) mRootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        // Listeners are set without a null check, so both button ids must exist in the inflated
        // layout.
        actionButton.setOnClickListener(this);
        desButton.setOnClickListener(this);
    }

    /**
     * Reads the advertiser portrait URL and raw user name from the template's ad info. The default
     * avatar drawable is passed to the circle-icon loader together with the URL. authorIcon is
     * used unchecked, so inflate must already have run.
     */
    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        Drawable drawable =
                authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIcon, AdInfoHelper.getAdvertiserPortraitUrl(adInfo), drawable);
        authorName.setText(AdInfoHelper.getAdvertiserRawUserName(adInfo));
    }

    /**
     * Splits milliseconds into wrapped fields. For example, 3,725,000 ms gives hours 1, minutes 62
     * % 60 = 2 and seconds 3725 % 60 = 5. Hours wrap at 24, so 25 hours yields an hours value of
     * 1.
     */
    private static String formatDuration(long durationMs) {
        long hours = (durationMs / 3600000) % 24;
        long minutes = (durationMs / 60000) % 60;
        long seconds = (durationMs / 1000) % 60;
        // A three-value pattern is used only when hours are positive; otherwise minutes and
        // seconds alone are formatted.
        return hours > 0
                ? String.format(Base64Decryptor.decodeString(new byte[]{}, 163), Long.valueOf(hours),
                Long.valueOf(minutes), Long.valueOf(seconds))
                : String.format(StringDecoder.decryptString(new byte[]{}, 186), Long.valueOf(minutes),
                Long.valueOf(seconds));
    }

    /**
     * Picks one of three titles: a colored countdown when i is positive and the countdown is
     * enabled, a fixed text when i is positive without the countdown, and another text when i is
     * zero or negative. It does nothing while bottomTitleView is still null.
     */
    public final void setTitleCount(int i) {
        TextView textView = bottomTitleView;
        if (textView != null) {
            if (i > 0) {
                if (rewardPresenter.mRewardCountdownEnabled) {
                    String format =
                            String.format(StringDecoder.decryptString(new byte[]{}, 147), Integer.valueOf(i));
                    SpannableString spannableString = new SpannableString(format);
                    int color =
                            getContext().getResources().getColor(R.color.ksad_reward_main_color);
                    // The first span's start and end come from index searches inside decoded
                    // strings, not inside format. Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                    spannableString.setSpan(
                            new ForegroundColorSpan(color),
                            StringDecoder.decryptString(new byte[]{}, 189)
                                    .indexOf(StringDecoder.decryptString(new byte[]{}, 212))
                                    + 3,
                            StringDecoder.decryptString(new byte[]{}, 35)
                                    .indexOf(StringDecoder.decryptString(new byte[]{}, 236))
                                    + 1,
                            18);
                    ForegroundColorSpan foregroundColorSpan =
                            new ForegroundColorSpan(color);
                    int length = format.length();
                    // A second span colors the last two characters of the formatted title.
                    spannableString.setSpan(foregroundColorSpan, length - 2, length, 18);
                    bottomTitleView.setText(spannableString);
                    return;
                }
                textView.setText(Base64Decryptor.decodeString(new byte[]{}, 211));
                return;
            }
            textView.setText(Base64Decryptor.decodeString(new byte[]{}, 25));
        }
    }

    @Override
    public final void bindData(PageModel pageModel) {
        // The base binding runs before the author is bound. bindAuthor dereferences the widgets,
        // so inflate must have been called first.
        super.bindData(pageModel);
        bindAuthor(pageModel.getAdTemplate());
    }

    public final void inflate(ViewGroup viewGroup) {
        // The stub id and root id are both picked by orientation. initView then searches the
        // resulting root, so it has to come after this call.
        if (rewardPresenter.mContext.getResources().getConfiguration().orientation == 2) {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }
        initView();
    }

    @Override
    public final void onClick(View view) {
        // Both buttons send the same click scene 24 and the same other arguments, differing only
        // in the third argument, 38 against 37. Clicks on any other view build the log builder but
        // trigger nothing.
        AdLogBuilder adLogBuilder = new AdLogBuilder();
        adLogBuilder.setClickScene(24);
        if (view.equals(actionButton)) {
            rewardPresenter.handleAdClick(2, view.getContext(), 38, 1, 0, false, adLogBuilder);
        } else if (view.equals(desButton)) {
            rewardPresenter.handleAdClick(2, view.getContext(), 37, 1, 0, false, adLogBuilder);
        }
    }

    /**
     * Writes to the widgets without null checks, so it requires a prior inflate. j is subtracted
     * from the reward time in milliseconds. The countdown switch is read from the presenter passed
     * in, not from the field.
     */
    public final void bindLiveInfo(AdRewardPresenter adRewardPresenter, AdLiveEndResultData.AdLivePushEndInfo adLivePushEndInfo, long j) {
        likeCountView.setText(adLivePushEndInfo.mDisplayLikeUserCount);
        watchDurationView.setText(formatDuration(adLivePushEndInfo.mLiveDuration));
        watchCountView.setText(adLivePushEndInfo.mDisplayWatchingUserCount);
        if (adRewardPresenter.mRewardCountdownEnabled) {
            // Remaining seconds, never below zero
            int max = (int) (Math.max(AdInfoHelper.getRewardTimeMs(AdTemplateHelper.getAdInfo(adRewardPresenter.mAdTemplate)) - j, 0) / 1000);
            String format =
                    String.format(Base64Decryptor.decodeString(new byte[]{}, 237), Integer.valueOf(max));
            SpannableString spannableString = new SpannableString(format);
            int color =
                    getContext().getResources().getColor(R.color.ksad_reward_main_color);
            // Span offsets again come from index searches in decoded strings, with flag 18 making
            // both ends inclusive.
            spannableString.setSpan(
                    new ForegroundColorSpan(color),
                    StringDecoder.decryptString(new byte[]{}, 138)
                            .indexOf(StringDecoder.decryptString(new byte[]{}, 33))
                            + 3,
                    StringDecoder.decryptString(new byte[]{}, 116)
                            .indexOf(Base64Decryptor.decodeString(new byte[]{}, 237))
                            + 1,
                    18);
            ForegroundColorSpan foregroundColorSpan =
                    new ForegroundColorSpan(color);
            int length = format.length();
            // As in setTitleCount, the final two characters of the text get the main color.
            spannableString.setSpan(foregroundColorSpan, length - 2, length, 18);
            bottomTitleView.setText(spannableString);
            return;
        }
        // When the countdown is disabled, a fixed decoded text replaces the title.
        bottomTitleView.setText(StringDecoder.decryptString(new byte[]{}, 57));
    }
}
