/*
 * Shows an inflated layout and places its image children around the view's center in onLayout,
 * then loops a multi-stage animation on two of those images. initViews inflates the layout when
 * the view is constructed and caches three image views. startAnimation asks createAnimator for a
 * combined set on the interaction and alpha views and plays it. Each time the set ends,
 * startAnimation posts a replay after getAnimationDelayTime milliseconds unless stopped is true.
 * Later alpha-view stages are chained through end listeners, each moving the alpha view's pivot
 * first, and static accessors let the anonymous listeners reach the instance fields.
 */
package com.kwad.components.ad.nativead.rotate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.widget.KSFrameLayout;

import app.crypto.Base64Decryptor;

public final class RotateAnimView extends KSFrameLayout {

    private ImageView ringView;
    private ImageView interactionView;
    private ImageView alphaView;

    /**
     * The set that currently drives the loop; startAnimation replaces it, and the delayed replay
     * task reads it again so that it restarts whichever set is current.
     */
    private Animator animator;
    /**
     * Read in onAnimationEnd: while false, every finished pass schedules another one.
     */
    private boolean stopped = false;

    public RotateAnimView(@NonNull final Context context) {
        this(context, null, 0);
    }

    /**
     * Inflates the child layout at once, so the image fields are set before any layout pass or
     * startAnimation call.
     */
    private RotateAnimView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                           final int defStyleAttr) {
        super(context, null, 0);
        initViews(context);
    }

    /**
     * Static accessors for the anonymous listeners and tasks inside this class, which read the
     * fields through them.
     */
    public static boolean isStopped(final RotateAnimView view) {
        return view.stopped;
    }

    public static Animator getAnimator(final RotateAnimView view) {
        return view.animator;
    }

    public static View alphaViewOf(final RotateAnimView view) {
        return view.getAlphaView();
    }

    public static View interactionViewOf(final RotateAnimView view) {
        return view.getInteractionView();
    }

    /**
     * Keeps the default layout and then moves the second to fourth children of the first child, in
     * this view's own coordinates, using a unit of one hundredth of that first child's measured
     * width. Any Throwable is reported to the SDK instead of being thrown out of the layout pass.
     */
    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        try {
            int childCount = getChildCount();
            int centerX = (r - l) / 2;
            int centerY = (b - t) / 2;

            // Only a FrameLayout first child is repositioned; for any other child the default
            // layout stays.
            View bgView = getChildAt(0);
            if (bgView instanceof FrameLayout) {
                FrameLayout rootView = (FrameLayout) bgView;

                childCount = rootView.getChildCount();
                int rWidth = 0;
                /* view1 */
                View view1 = rootView.getChildAt(0);
                if (view1 != null) {
                    int view1W = view1.getMeasuredWidth();
                    int view1H = view1.getMeasuredHeight();

                    // With no first child, rWidth stays 0 and the unit is 0. A width under 100
                    // also gives 0 through integer division. Either way every repositioned child
                    // collapses to the center point.
                    rWidth = view1W;
                }
                // layout unit: one hundredth of the first child's width
                int unitWidth = rWidth / 100;

                /* view2 */
                View view2 = rootView.getChildAt(1);
                if (view2 != null) {
                    int view2W = view2.getMeasuredWidth();
                    int view2H = view2.getMeasuredHeight();

                    // Spans 80 units wide, from 30 units above center to 10 units above it.
                    // Example: a 400x400 view (center 200,200) with a 200-px-wide first child
                    // gives unit 2 and bounds (120,140)-(280,180).
                    int imageL = centerX - (int) (40d * unitWidth);
                    int imageT = (int) (centerY - 30d * unitWidth);
                    int imageR = (int) (centerX + 40d * unitWidth);
                    int imageB = (int) (centerY - 10d * unitWidth);

                    view2.layout(imageL, imageT, imageR, imageB);
                }
                /* view3 */
                View view3 = rootView.getChildAt(2);
                if (view3 != null) {
                    int view3W = view3.getMeasuredWidth();
                    int view3H = view3.getMeasuredHeight();
                    // Spans 28 units wide, from 14 units above center to 30 units below it. With
                    // center 200,200 and unit 2 this gives (172,172)-(228,260).
                    int ringL = centerX - (int) (14d * unitWidth);
                    int ringT = centerY - (int) (14d * unitWidth);
                    int ringR = centerX + (int) (14d * unitWidth);
                    int ringB = centerY + (int) (30d * unitWidth);

                    view3.layout(ringL, ringT, ringR, ringB);
                }
                /* view4 */
                View view4 = rootView.getChildAt(3);
                if (view4 != null) {
                    int view4W = view4.getMeasuredWidth();
                    int view4H = view4.getMeasuredHeight();
                    // Uses the same bounds as the third child, so the two images lie exactly on
                    // top of each other.
                    int ringL = centerX - (int) (14d * unitWidth);
                    int ringT = centerY - (int) (14d * unitWidth);
                    int ringR = centerX + (int) (14d * unitWidth);
                    int ringB = centerY + (int) (30d * unitWidth);
                    view4.layout(ringL, ringT, ringR, ringB);
                }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Must run on the main thread. Any previous set is cancelled first so that two loops never
     * drive the same views.
     */
    @MainThread
    public final void startAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Is null when the interaction or alpha view was not found, and then nothing plays and no
        // loop is scheduled.
        animator = createAnimator();
        if (animator != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationCancel(final Animator animation) {
                    super.onAnimationCancel(animation);
                }

                @Override
                public final void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    // Returning here ends the loop; the pass that just finished is not replayed.
                    if (stopped) {
                        return;
                    }
                    // Posting through the interaction view uses that view's message queue, so the
                    // replay runs on the main thread after 500 ms.
                    interactionViewOf(RotateAnimView.this).postDelayed(new Task() {
                        @Override
                        public final void doTask() {
                            if (getAnimator(RotateAnimView.this) != null) {
                                // The chained stages leave the alpha view's pivot at its
                                // bottom-right or bottom-center, so it is put back at top-left
                                // before the first stage runs again.
                                alphaViewOf(RotateAnimView.this).setPivotX(0f);
                                alphaViewOf(RotateAnimView.this).setPivotY(0f);
                                getAnimator(RotateAnimView.this).start();
                            }
                        }
                    }, getAnimationDelayTime());
                }
            });
            animator.start();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    private View getAlphaView() {
        return alphaView;
    }

    // Builds the swing animation of the interaction view together with the alpha view's
    // follow-up animations; some animators are created but never played.
    private Animator createAnimator() {
        // Both views must exist; the animators below target them directly.
        View interactionView = getInteractionView();

        final View alphaView = getAlphaView();
        if (interactionView == null || alphaView == null) {
            return null;
        }


        AnimatorSet animatorSetA = new AnimatorSet();

        AnimatorSet animatorSetB = new AnimatorSet();
        AnimatorSet animatorSetC = new AnimatorSet();
        AnimatorSet mAnimatorSet = new AnimatorSet();


        // The first alpha stage scales or moves about the top-left corner; later listeners change
        // this pivot.
        alphaView.setPivotX(0);
        alphaView.setPivotY(0);

        // Moves the interaction view's property from 0 to 30 over 300 ms, the first of nine 300 ms
        // steps in animatorSetA.
        ObjectAnimator XWX = ObjectAnimator.ofFloat(interactionView,
                Base64Decryptor.decodeString(new byte[]{}, 191),
                0, 30).setDuration(300);

        ObjectAnimator bA = ObjectAnimator.ofFloat(alphaView,
                StringDecoder.decryptString(new byte[]{}, 219),
                1.0F, 0.0F).setDuration(10);
        bA.setStartDelay(600);

        ObjectAnimator bAa = ObjectAnimator.ofFloat(alphaView,
                Base64Decryptor.decodeString(new byte[]{}, 97),
                0.0F, 0.9F).setDuration(300);

        ObjectAnimator bs = ObjectAnimator.ofFloat(alphaView,
                StringDecoder.decryptString(new byte[]{}, 228),
                1.0F, 1.0F).setDuration(300);

        ObjectAnimator XXR = ObjectAnimator.ofFloat(interactionView,
                StringDecoder.decryptString(new byte[]{}, 207),
                30, 0).setDuration(300);

        ObjectAnimator bAar = ObjectAnimator.ofFloat(alphaView,
                Base64Decryptor.decodeString(new byte[]{}, 69),
                0.9F, 0.0F).setDuration(300);
        ObjectAnimator XZ = ObjectAnimator.ofFloat(interactionView,
                StringDecoder.decryptString(new byte[]{}, 52),
                0, 0).setDuration(300);


        ObjectAnimator bAa2 = ObjectAnimator.ofFloat(alphaView,
                StringDecoder.decryptString(new byte[]{}, 29),
                0.0F, 1.0F).setDuration(10);
        bAa2.setStartDelay(280);

        ObjectAnimator XW2X = ObjectAnimator.ofFloat(interactionView,
                Base64Decryptor.decodeString(new byte[]{}, 30),
                0, -30).setDuration(300);
        ObjectAnimator bAFromTWO = ObjectAnimator.ofFloat(alphaView,
                Base64Decryptor.decodeString(new byte[]{}, 58),
                0.03F, 0.9F).setDuration(300);
        bAFromTWO.setStartDelay(300);

        ObjectAnimator XW2XTO = ObjectAnimator.ofFloat(interactionView,
                StringDecoder.decryptString(new byte[]{}, 245),
                -30, 0).setDuration(300);
        ObjectAnimator bAToZERO = ObjectAnimator.ofFloat(alphaView,
                Base64Decryptor.decodeString(new byte[]{}, 223),
                0.9F, 0.0F).setDuration(300);

        ObjectAnimator XW2TOZERO = ObjectAnimator.ofFloat(interactionView,
                StringDecoder.decryptString(new byte[]{}, 217),
                0, 0).setDuration(300);


        ObjectAnimator bAa3 = ObjectAnimator.ofFloat(alphaView,
                StringDecoder.decryptString(new byte[]{}, 5),
                1.0F, 0.0F).setDuration(10);
        bAa3.setStartDelay(600);

        ObjectAnimator XXR3 = ObjectAnimator.ofFloat(interactionView,
                Base64Decryptor.decodeString(new byte[]{}, 83),
                0, 30).setDuration(300);

        ObjectAnimator bAar3 = ObjectAnimator.ofFloat(alphaView,
                Base64Decryptor.decodeString(new byte[]{}, 53),
                (float) (-1d), (float) (-0.95d)).setDuration(300);
        bAar3.setStartDelay(300);

        ObjectAnimator bAaNg = ObjectAnimator.ofFloat(alphaView,
                StringDecoder.decryptString(new byte[]{}, 118),
                0.02F, 0.87F).setDuration(300);
        bAaNg.setStartDelay(300);

        ObjectAnimator bAaAANH = ObjectAnimator.ofFloat(alphaView,
                StringDecoder.decryptString(new byte[]{}, 61),
                0f, 1f)
                .setDuration(10);

        bAa3.setStartDelay(280);


        ObjectAnimator XXXR4 = ObjectAnimator.ofFloat(interactionView,
                Base64Decryptor.decodeString(new byte[]{}, 213),
                30, 0).setDuration(300);

        ObjectAnimator bAar4 = ObjectAnimator.ofFloat(alphaView,
                Base64Decryptor.decodeString(new byte[]{}, 251),
                (float) (-0.95d), (float) (-1d)).setDuration(300);

        ObjectAnimator bAar4END = ObjectAnimator.ofFloat(alphaView,
                Base64Decryptor.decodeString(new byte[]{}, 74),
                0.87F, 0.02F).setDuration(300);

        ObjectAnimator XXXRZ4 = ObjectAnimator.ofFloat(interactionView,
                Base64Decryptor.decodeString(new byte[]{}, 30),
                0, 0).setDuration(300);

        ObjectAnimator bAa4a = ObjectAnimator.ofFloat(alphaView,
                StringDecoder.decryptString(new byte[]{}, 106),
                1.0F, 0.0F).setDuration(10);
        bAa4a.setStartDelay(600);

        ObjectAnimator bAa4as = ObjectAnimator.ofFloat(alphaView,
                StringDecoder.decryptString(new byte[]{}, 232), 1f, 1f).setDuration(10);

        // Nine steps of 300 ms each, so the swing lasts 2700 ms: out to 30 and back, rest, out to
        // -30 and back, rest, out to 30 and back, rest.
        animatorSetA.playSequentially(XWX, XXR, XZ, XW2X, XW2XTO, XW2TOZERO, XXR3, XXXR4, XXXRZ4);

        // The alpha view goes 0 to 0.9 and back to 0, lasting 600 ms. animatorSetC only holds its
        // property at 1 for 300 ms.
        animatorSetB.playSequentially(bAa, bAar);
        animatorSetC.playSequentially(bs);

        // The combined set ends when its longest member, the 2700 ms swing, ends. That end event
        // is what startAnimation's listener uses to schedule the next pass.
        mAnimatorSet.playTogether(animatorSetA, animatorSetB, animatorSetC);

        AnimatorSet animatorSetD = new AnimatorSet();
        // Runs 300 ms delay plus 300 ms, then 300 ms back to 0, so it lasts 900 ms.
        animatorSetD.playSequentially(bAFromTWO, bAToZERO);

        // Fires at 600 ms into the pass, when animatorSetB finishes.
        bAar.addListener(new AnimatorListenerAdapter() {

            @Override
            public final void onAnimationEnd(final Animator animation) {
                // The pivot is read from the alpha view's current size, so it follows the last
                // layout rather than a fixed value.
                alphaView.setPivotX(alphaView.getWidth());
                alphaView.setPivotY(alphaView.getHeight());
                // Starts outside mAnimatorSet, so it runs from about 600 ms to 1500 ms.
                animatorSetD.start();
            }

        });
        AnimatorSet animatorSetE = new AnimatorSet();
        // The two chains in animatorSetG each take 300 ms delay, 300 ms out and 300 ms back, so
        // the set takes 900 ms.
        animatorSetE.playSequentially(bAaNg, bAar4END);
        AnimatorSet animatorSetF = new AnimatorSet();
        animatorSetF.playSequentially(bAar3, bAar4);
        AnimatorSet animatorSetG = new AnimatorSet();
        animatorSetG.playTogether(animatorSetE, animatorSetF);
        // Fires at about 1500 ms, so animatorSetG ends near 2400 ms, before the 2700 ms swing ends
        // and the next pass is scheduled.
        bAToZERO.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(final Animator animation) {
                // Bottom-center pivot for the last stage, after the bottom-right pivot used by
                // animatorSetD.
                alphaView.setPivotX(alphaView.getWidth() / 2.0F);
                alphaView.setPivotY(alphaView.getHeight());
                animatorSetG.start();
            }
        });

        return mAnimatorSet;
    }

    private View getInteractionView() {
        return interactionView;
    }

    /**
     * If the interaction or alpha id is missing, findViewById leaves that field null and
     * createAnimator returns null.
     */
    private void initViews(@NonNull final Context context) {
        View rootView = ContextHelper.inflateView(context, R.layout.ksad_native_rotate_layout, this, true);
        ringView = rootView.findViewById(com.cxt.swwfksl.R.id.w5r);
        interactionView = rootView.findViewById(com.cxt.swwfksl.R.id.rvq);
        alphaView = rootView.findViewById(com.cxt.swwfksl.R.id.al2);
    }

    /**
     * Fixed pause in milliseconds between the end of one pass and the start of the next.
     */
    public final int getAnimationDelayTime() {
        return 500;
    }
}
