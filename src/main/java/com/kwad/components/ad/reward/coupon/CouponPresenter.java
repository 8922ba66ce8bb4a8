/*
 * Shows a coupon dialog for a reward ad, anchored at the screen position of the coupon list
 * container or its first child. onBind takes the ad template from the caller context, so
 * showDialog must run after onBind. showDialog posts the dialog to the target view's message
 * queue, and the couponShown flag is only set inside that posted task, so it blocks later calls
 * only once the task has run. The dialog reports back through onAction, which forwards a fixed
 * action request to the caller context.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.helper.RewardAdChecks;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.BaseCallerContext;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.widget.util.MemoryUtils;

import protection.support.logging.helper.StringBuilderHelper;
import guard.strings.cipher.core.impl.StringCipher;

public final class CouponPresenter extends BasePresenter implements CouponDialogFragment.CouponAction {

    /**
     * Becomes true only after the posted dialog task has run; while it is true, showDialog returns
     * at once.
     */
    private boolean couponShown = false;
    private AdTemplate mAdTemplate;

    @Override
    public final void onBind() {
        super.onBind();
        // The cast assumes the caller context is a BaseCallerContext; any other type throws
        // ClassCastException here.
        mAdTemplate = ((BaseCallerContext) mCallerContext).mAdTemplate;
    }

    @Override
    public final void onAction() {
        // Called by the dialog through CouponAction, and forwarded to the caller context with
        // fixed arguments.
        mCallerContext.handleAction(
                1,
                getContext(),
                29,
                1
        );
    }

    public final void showDialog() {
        String tag = StringCipher.decode(new byte[]{}, 46);
        StringBuilderHelper.appendBoolean(
                new StringBuilder(StringCipher.decode(new byte[]{}, 53)),
                couponShown,
                tag
        );
        if (couponShown) {
            return;
        }
        final AdInfo adInfo = AdInfoHelper2.getAdInfo(mAdTemplate);
        final ViewGroup viewGroup = (ViewGroup) mCallerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        // If the layout has no coupon list view, nothing is shown and couponShown stays false, so
        // a later call can try again.
        if (viewGroup == null) {
            return;
        }
        View targetView = viewGroup;
        // The dialog is anchored on the first child when the container has one, and on the
        // container itself when it is empty.
        if (viewGroup.getChildCount() > 0) {
            targetView = viewGroup.getChildAt(0);
        }
        final int[] location = MemoryUtils.getViewLocation(targetView);
        // A dialog needs both a non-empty coupon list and a known location; if either is missing,
        // the method returns without posting anything.
        if (hasCouponList(adInfo) && location != null) {
            // The task uses the location computed here; the position is not measured again when
            // the task runs.
            targetView.post(
                    new Task() {
                        @Override
                        public final void doTask() {
                            String logTag = StringCipher.decode(new byte[]{}, 88);
                            StringBuilderHelper.appendInt(
                                    new StringBuilder(StringDecoder.decryptString(new byte[]{}, 204))
                                            .append(location[0])
                                            .append(StringCipher.decode(new byte[]{}, 60)),
                                    location[1],
                                    logTag
                            );
                            CouponDialogFragment.show(
                                    getActivity(),
                                    mAdTemplate,
                                    CouponPresenter.this,
                                    location
                            );
                            couponShown = true;
                        }
                    }
            );
        }
    }

    /**
     * True only when RewardAdChecks treats the ad as a coupon ad, product info exists, and its
     * coupon list is not empty; null product info gives false.
     */
    private static boolean hasCouponList(final AdInfo adInfo) {
        final AdProductInfo adProductInfo = AdInfoHelper.getAdProductInfo(adInfo);
        return RewardAdChecks.isCouponAd(adInfo) &&
                adProductInfo != null &&
                !adProductInfo.isCouponListEmpty();
    }
}
