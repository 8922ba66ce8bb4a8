/*
 * Builds the coupon card shown over a reward ad. The constructor inflates the layout and binds its
 * views, and bindTemplate fills the texts from the first coupon in the ad's product info and then
 * runs a timed chain of animations. When the enter animation ends, the background animator and a
 * delayed task both start with the same duration from RewardTiming. The delayed task runs the exit
 * animation, and its end calls CouponListener.onClose. A click on the action button goes to
 * onConfirm instead, so the owner must set a listener before either event happens to receive them.
 */
package com.kwad.components.ad.reward.coupon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.config.RewardTiming;
import com.kwad.components.ad.reward.card.CardBase;
import com.kwad.components.ad.reward.card.PageModel;
import com.kwad.sdk.R;
import com.kwad.sdk.ui.utils.MemoryUtils;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;

import app.crypto.Base64Decryptor;

/**
 * Acts as its own click listener, and only the action button registers it.
 */
public final class CouponDialog extends CardBase implements View.OnClickListener {
    private final ViewGroup rootView;

    @Nullable
    private CouponListener listener;

    /**
     * Optional target point on screen for the exit movement, read as x at index 0 and y at index
     * 1; a null or shorter array skips the movement.
     */
    private int[] positions;

    private View cardView;
    private ImageView bgView;
    private TextView titleView;
    private TextView contentView;
    private TextView descView;
    private Button actionButton;

    /**
     * positions is stored and bindViews runs inside the constructor, so all view fields are set
     * before any bindTemplate call.
     */
    public CouponDialog(Context context, @Nullable ViewGroup parent, @Nullable int[] pos) {
        positions = pos;
        rootView = (ViewGroup) ContextHelper.inflateView(context, R.layout.ksad_reward_coupon_dialog, parent, false);
        bindViews(rootView);
    }

    @Override
    public ViewGroup getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the click is dropped; the card never closes itself here, and the
        // listener decides what happens.
        if (v.equals(actionButton)) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    /**
     * Animates the property named by the key string from the view's current alpha to 0 over
     * showDuration; the start value is read when the animator is built, so a view at alpha 0.5
     * goes from 0.5 to 0.
     */
    private static Animator createFadeAnimator(ImageView imageView, long showDuration) {
        ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(imageView,
                Base64Decryptor.decodeString(new byte[]{}, 173), imageView.getAlpha(), 0.0f);
        bgAnimator.setDuration(showDuration);
        return bgAnimator;
    }

    /**
     * Two float properties of the view run from 0 to 1 at the same time, and the set's 300 ms
     * duration is applied to both animators.
     */
    private static Animator createEnterAnimator(View targetView) {
        ObjectAnimator primaryAnimator = ObjectAnimator.ofFloat(targetView,
                Base64Decryptor.decodeString(new byte[]{}, 159), 0f, 1f);

        ObjectAnimator secondaryAnimator = ObjectAnimator.ofFloat(targetView,
                StringDecoder.decryptString(new byte[]{}, 91), 0f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(primaryAnimator, secondaryAnimator);
        return set;
    }

    // Animates the card out; when a target position is known, the card also moves towards it.
    private Animator createExitAnimator(final View targetView) {
        // The move animators and the other exit animators get different cubic Bezier easing
        // curves, so they progress at different rates over the same time span.
        Interpolator moveInterpolator =
                PathInterpolatorCompat.create(0.33F, 0.0F, 0.83F, 1.0F);
        Interpolator exitInterpolator =
                PathInterpolatorCompat.create(0.89F, 0.02F, 0.72F, 1.0F);

        ObjectAnimator primaryAnimator = ObjectAnimator.ofFloat(targetView,
                Base64Decryptor.decodeString(new byte[]{}, 155), 1f, 0f);
        ObjectAnimator secondaryAnimator = ObjectAnimator.ofFloat(targetView,
                StringDecoder.decryptString(new byte[]{}, 63), 1f, 0f);
        primaryAnimator.setInterpolator(exitInterpolator);
        secondaryAnimator.setInterpolator(exitInterpolator);

        ObjectAnimator translationX = null;
        ObjectAnimator translationY = null;

        // The movement needs both target coordinates and the view's own screen location; without
        // either, only the remaining animators run.
        if (positions != null && positions.length >= 2) {
            int[] location = MemoryUtils.getLocationOnScreen(targetView);
            if (location != null) {
                // A single ofFloat value animates from the current translation to this offset.
                // With positions {500, 800} and the card at {100, 200} on screen the targets are
                // 400 and 600, which brings the card's corner to the target point when translation
                // starts at zero.
                translationX = ObjectAnimator.ofFloat(targetView,
                        StringDecoder.decryptString(new byte[]{}, 54),
                        positions[0] - location[0]);
                translationY = ObjectAnimator.ofFloat(targetView,
                        Base64Decryptor.decodeString(new byte[]{}, 54),
                        positions[1] - location[1]);
                translationX.setInterpolator(moveInterpolator);
                translationY.setInterpolator(moveInterpolator);
            }
        }


        // The 1-to-1 animator changes nothing and only delays dropAnimator within the sequence.
        ObjectAnimator steadyAnimator = ObjectAnimator.ofFloat(targetView,
                Base64Decryptor.decodeString(new byte[]{}, 20), 1f, 1f);
        steadyAnimator.setDuration(200);

        ObjectAnimator dropAnimator = ObjectAnimator.ofFloat(targetView,
                StringDecoder.decryptString(new byte[]{}, 28), 1f, 0f);
        dropAnimator.setDuration(200);

        AnimatorSet sequenceSet = new AnimatorSet();
        sequenceSet.playSequentially(steadyAnimator, dropAnimator);

        // Everything plays together under one 500 ms duration; translationY is set only when
        // translationX is, so checking one covers both.
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        if (translationX != null) {
            set.playTogether(primaryAnimator, secondaryAnimator, sequenceSet, translationX, translationY);
        } else {
            set.playTogether(primaryAnimator, secondaryAnimator, sequenceSet);
        }

        return set;
    }

    /**
     * onClose fires only after the exit animation ends, so the owner dismisses after the card has
     * finished animating out.
     */
    private void startExitAnimation() {
        Animator outAnimation = createExitAnimator(cardView);
        outAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                outAnimation.removeListener(this);
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        outAnimation.start();
    }

    /**
     * The casts assume the layout defines these ids with these widget types; registering the click
     * listener here is what sends button taps to onClick.
     */
    private void bindViews(ViewGroup view) {
        cardView = view.findViewById(R.id.ksad_coupon_dialog_card);
        bgView = (ImageView) view.findViewById(R.id.ksad_coupon_dialog_bg);
        titleView = (TextView) view.findViewById(R.id.ksad_coupon_dialog_title);
        contentView = (TextView) view.findViewById(R.id.ksad_coupon_dialog_content);
        descView = (TextView) view.findViewById(R.id.ksad_coupon_dialog_desc);
        actionButton = (Button) view.findViewById(R.id.ksad_coupon_dialog_btn_action);
        actionButton.setOnClickListener(this);
    }

    public void setListener(@Nullable CouponListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindTemplate(PageModel model) {
        super.bindTemplate(model);
        AdTemplate tpl = model.getAdTemplate();
        CouponModel coupon = CouponModel.fromTemplate(tpl);
        bindCoupon(coupon);

        // One duration drives both the background animator and the delay before the exit
        // animation, so the two end at about the same time.
        long duration = RewardTiming.getCouponDialogDuration();

        rootView.post(new Task() {
            @Override
            public void doTask() {
                Animator showAnimation = createEnterAnimator(cardView);
                showAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        showAnimation.removeListener(this);

                        // Action 169 is reported once for each time the enter animation ends,
                        // before the timed exit is scheduled.
                        AdLogReporter.reportAction(model.getAdTemplate(), 169, null);
                        createFadeAnimator(bgView, duration).start();
                        // The exit is timed from the end of the enter animation, not from the
                        // bindTemplate call.
                        IoUtils.runDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startExitAnimation();
                            }
                        }, null, duration);
                    }
                });
                showAnimation.start();
            }
        });
    }

    /**
     * A null coupon, which comes from an ad without coupons, leaves the layout's own texts
     * unchanged; each view is null-checked separately.
     */
    private void bindCoupon(CouponModel coupon) {
        if (coupon == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(coupon.getTitle());
        }
        if (contentView != null) {
            contentView.setText(coupon.buildValueText(rootView.getContext()));
        }
        if (descView != null) {
            descView.setText(coupon.getDescription());
        }
        if (actionButton != null) {
            actionButton.setText(coupon.getActionText());
        }
    }

    public interface CouponListener {
        void onConfirm();

        void onClose();
    }

    /**
     * Holds one CouponInfo's display texts, and outside this class it can only be built through
     * fromTemplate.
     */
    public static final class CouponModel {
        private CharSequence title;
        private CharSequence displayValue;
        private CharSequence displayBase;
        private CharSequence actionWords;

        @Nullable
        public static CouponModel fromTemplate(AdTemplate tpl) {
            // Only the first coupon in the product's list is used; a missing product, a null list
            // or an empty list all give null.
            AdProductInfo productInfo = AdInfoHelper.getAdProductInfo(AdTemplateHelper.getAdInfo(tpl));
            CouponInfo couponInfo = null;

            if (productInfo != null &&
                    productInfo.couponList != null &&
                    productInfo.couponList.size() > 0) {
                couponInfo = productInfo.couponList.get(0);
            }
            return fromCouponInfo(couponInfo);
        }

        @Nullable
        private static CouponModel fromCouponInfo(CouponInfo couponInfo) {
            if (couponInfo == null) {
                return null;
            }
            return new CouponModel(couponInfo);
        }

        private CouponModel(@NonNull CouponInfo info) {
            title = info.displayTitle;
            displayValue = info.displayValue;
            // A null or empty displayBase yields an empty description, so the format string is
            // applied only when there is text to put into it.
            if (!TextUtils.isEmpty(info.displayBase)) {
                displayBase = String.format(Base64Decryptor.decodeString(new byte[]{}, 118), info.displayBase);
            } else {
                displayBase = "";
            }
            actionWords = info.displayActionWords;
        }

        public CharSequence getTitle() {
            return title;
        }

        public CharSequence getDescription() {
            return displayBase;
        }

        public CharSequence getActionText() {
            return actionWords;
        }

        // The first character is shown in the smaller prefix text size.
        public CharSequence buildValueText(Context context) {
            // The span size comes from a pixel dimension resource; with SPAN_INCLUSIVE_EXCLUSIVE,
            // text inserted at the start would take the span but text added at index 1 would not.
            String prefix = Base64Decryptor.decodeString(new byte[]{}, 70);
            Resources resources = context.getResources();
            int textSize = resources.getDimensionPixelSize(R.dimen.ksad_coupon_dialog_value_prefix_text_size);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize);
            SpannableString spannableString = new SpannableString(new StringBuilder(prefix)
                    .append(displayValue).toString());
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }
}
