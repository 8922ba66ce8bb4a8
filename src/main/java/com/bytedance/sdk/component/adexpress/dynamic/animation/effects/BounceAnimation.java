/*
 * Builds a single translation animator for a view, choosing one of four variants by the item's
 * animation name. Every variant converts the distance from dp to rounded pixels and negates it,
 * and converts the duration from seconds to milliseconds. The variants differ in interpolator, in
 * whether Y translation is reset to 0 when the animation ends, and in repeat handling. Each
 * animator passes through the base class's configure before it is returned in the list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class BounceAnimation extends AnimationBase {

    public BounceAnimation(View view, AdMaterialItem settings) {
        super(view, settings);
    }

    @Override
    public List<ObjectAnimator>  createAnimators() {
        List<ObjectAnimator>  animators = new ArrayList<>();
        String name = settings.getAnimationName();
        // The name is compared with three decoded keys in order, and any other name falls through
        // to the top-with-reset variant. name is dereferenced directly, so a null animation name
        // throws NullPointerException.
        if (name.equals(StringDecoder.decryptString(new byte[]{}, 103))) {
            addLinearRepeat(animators);
        } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 239))) {
            addBounce(animators);
        } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 182))) {
            addBounceBottomWithReset(animators);
        } else {
            addBounceTopWithReset(animators);
        }

        return animators;
    }


    /**
     * Animates from 0 to the negated pixel distance with a bounce interpolator, then snaps Y
     * translation back to 0 at the end. For example, 10 dp at density 2 gives Y = -20 px.
     */
    private void addBounceTopWithReset(List<ObjectAnimator>  animators) {
        float Y = -DisplayUtils.dpToPxRounded(AdFeatureFlags.getContext(), settings.getDistance());
        ObjectAnimator translateAnimation2 = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 64), 0f, Y)
                .setDuration((int)(settings.getDuration() * 1000));
        translateAnimation2.setInterpolator(new BounceInterpolator());
        translateAnimation2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // ValueAnimator also calls onAnimationEnd after a cancel, so the reset runs
                // whether the animation finishes or is cancelled.
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animators.add(configure(translateAnimation2));
    }


    /**
     * Same motion as the top variant but with no end listener, so the view keeps the translation
     * it reaches at the end.
     */
    private void addBounce(List<ObjectAnimator>  animators) {
        float Y = -DisplayUtils.dpToPxRounded(AdFeatureFlags.getContext(), settings.getDistance());
        ObjectAnimator translateAnimation2 = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 92), 0f, Y)
                .setDuration((int)(settings.getDuration() * 1000));
        translateAnimation2.setInterpolator(new BounceInterpolator());
        animators.add(configure(translateAnimation2));
    }

    /**
     * Identical to the top variant except for the decoded property key; it resets Y translation to
     * 0 at the end in the same way.
     */
    private void addBounceBottomWithReset(List<ObjectAnimator>  animators) {
        float Y = -DisplayUtils.dpToPxRounded(AdFeatureFlags.getContext(), settings.getDistance());
        ObjectAnimator translateAnimation2 = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 111), 0f, Y)
                .setDuration((int)(settings.getDuration() * 1000));
        translateAnimation2.setInterpolator(new BounceInterpolator());
        translateAnimation2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animators.add(configure(translateAnimation2));
    }

    /**
     * Runs a linear out-and-back motion. Each pass gets half the configured duration, so one
     * forward pass plus one reverse pass fill it: 1.2 s gives 600 ms per pass.
     */
    private void addLinearRepeat(List<ObjectAnimator>  animators) {
        float Y = -DisplayUtils.dpToPxRounded(AdFeatureFlags.getContext(), settings.getDistance());
        int duration = (int)(settings.getDuration() * 1000) / 2;
        ObjectAnimator translateAnimation2 = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 8), 0f, Y)
                .setDuration(duration);
        translateAnimation2.setInterpolator(new LinearInterpolator());
        // REVERSE makes every other repeat play backwards, which carries the view back toward 0.
        translateAnimation2.setRepeatMode(ValueAnimator.REVERSE);

        // each reversed pass counts as a repeat, so the count is doubled
        settings.setRepeatCount(settings.getRepeatCount() * 2);
        // The doubled repeat count is written into settings itself. Calling this again on the same
        // settings doubles it again, so 3 becomes 6 and then 12.
        animators.add(configure(translateAnimation2));
    }
}
