/*
 * Builds animators for a single view: a six-step back-and-forth sequence, tweens for height and
 * vertical offset, a fade that also switches visibility, and a single 300 ms translation. Each
 * factory returns its animator without starting it, so the caller decides when to start or cancel
 * it. Height changes go through setViewHeight, which rewrites the view's layout params in place. A
 * view must therefore already have layout params before animateHeight or applyHeight is called.
 */
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class ViewAnimations {
    /**
     * Plays six animators back to back on properties whose names come from the string helpers: a
     * 300 ms hold at 1.0, then 0→offset, offset→−offset, −offset→offset, offset→−offset and
     * −offset→0. Swings that cross zero take twice mDuration, so mDuration 100 and mOffset 10 give
     * 300+100+200+200+200+100 = 1100 ms in all.
     */
    public static Animator createBounceSequence(final View view, @Nullable Interpolator interpolator, final long mDuration, final float mOffset) {
        AnimatorSet animatorSet = new AnimatorSet();
        // A null interpolator falls back to a fixed cubic Bézier curve. Either way it is set only
        // on the two offset→−offset swings; the other steps keep the default interpolator.
        if (interpolator == null) {
            interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        }
        // Start and end are both 1.0, so this step changes nothing visible and acts as a 300 ms
        // pause before the motion.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 195), 1.0f, 1.0f).setDuration(300L);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 63), 0.0f, mOffset).setDuration(mDuration);
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 175), mOffset, -mOffset).setDuration(mDuration * 2);
        duration.setInterpolator(interpolator);
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 103), -mOffset, mOffset).setDuration(2 * mDuration);
        ObjectAnimator duration3 = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 133), mOffset, -mOffset).setDuration(2 * mDuration);
        duration3.setInterpolator(interpolator);
        animatorSet.playSequentially(ofFloat, ofFloat2, duration, duration2, duration3,
                ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 22), -mOffset, 0.0f).setDuration(mDuration));
        return animatorSet;
    }

    /**
     * Here mDuration is the starting height and mOffset the target height, in pixels. The
     * animator's own duration is left at the ValueAnimator default. The starting height is applied
     * at once, before the animator is started.
     */
    public static ValueAnimator animateHeight(final View view, final int mDuration, final int mOffset) {
        setViewHeight(view, mDuration);
        ValueAnimator duration = ValueAnimator.ofInt(mDuration, mOffset);
        duration.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyHeight(view, (Integer) valueAnimator.getAnimatedValue());
            }
        });
        // Cancel and end both snap the view to the target height, so an interrupted run never
        // leaves it at an intermediate size.
        duration.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                applyHeight(view, mOffset);
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                applyHeight(view, mOffset);
            }
        });
        return duration;
    }

    /**
     * Tweens translationY from mDuration to mOffset in whole pixels, casting each int frame value
     * to float. No duration or end listener is set, so a cancelled run leaves the view wherever it
     * stopped.
     */
    public static ValueAnimator animateTranslationY(final View view, final int mDuration, final int mOffset) {
        ValueAnimator ofInt = ObjectAnimator.ofInt(mDuration, mOffset);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setTranslationY((float) ((Integer) valueAnimator.getAnimatedValue()).intValue());
            }
        });
        return ofInt;
    }

    /**
     * Fades alpha 0→1 when fadeIn is true and 1→0 otherwise, over 300 ms with an ease-in-out
     * curve.
     */
    public static ValueAnimator animateAlpha(final View view, final boolean fadeIn) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(fadeIn ? 0.0f : 1.0f, fadeIn ? 1.0f : 0.0f);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        ofFloat.setDuration(300L);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
            }
        });
        // Visibility changes only at the edges. A fade-in shows the view at alpha 0 when it
        // starts. A fade-out forces alpha 0 and GONE when it ends, which also happens after a
        // cancel.
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (!fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                if (fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        return ofFloat;
    }

    /**
     * Mutates the existing params object and passes it back through setLayoutParams so the new
     * height triggers a fresh layout.
     */
    private static void setViewHeight(View view, int i) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = i;
        view.setLayoutParams(layoutParams);
    }

    public static void applyHeight(View view, int i) {
        setViewHeight(view, i);
    }

    // The given interpolator is not used; a fixed ease-out curve is applied instead.
    public static Animator createTranslateAnimator(final View view, @Nullable Interpolator interpolator, float f, float f2) {
        // A null view yields null instead of an animator, so callers must check the result.
        if (view == null) {
            return null;
        }
        Interpolator create = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        // Animates a property named by the string helper from f to f2 over 300 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 52), f, f2);
        ofFloat.setDuration(300);
        ofFloat.setInterpolator(create);
        return ofFloat;
    }
}
