/*
 * Builds property animations for one view from an ElementData spec and draws a translucent circle
 * whose radius scales with a ripple factor. startAnimations turns each child style into an
 * ObjectAnimator and plays them all through one shared AnimatorSet. While it does this, it can
 * record a color that drawRipple later reads. Call setCenter before drawRipple, because centerX
 * and centerY stay zero until then, and a zero center gives a zero radius. cancelAnimations stops
 * the shared set.
 */
package com.bytedance.adsdk.ugeno.layout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.util.StyleParser;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class RippleAnimator {

    /**
     * Created once in the constructor and reused by every startAnimations call, so
     * cancelAnimations stops whatever was last started.
     */
    private AnimatorSet animatorSet;
    private ElementData spec;
    /**
     * Half of the values given to setCenter; the pair is the circle's center, and the smaller of
     * the two sets its base radius.
     */
    private int centerX;
    private int centerY;
    public Paint ripplePaint;

    /**
     * Copied from a child style's tag in startAnimations; while it is empty, drawRipple draws
     * nothing.
     */
    private String rippleColor;

    private View view;

    public RippleAnimator(View targetView, ElementData spec) {
        this.view = targetView;
        this.spec = spec;
        this.animatorSet = new AnimatorSet();
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
    }

    public void cancelAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    public void startAnimations() {
        List<Animator> animators = new ArrayList<>();
        // With no child styles, no animator is built and the set is never started.
        List<ElementData.ElementStyle> sam = spec.getChildren();
        if (sam != null && sam.size() > 0) {
            for (ElementData.ElementStyle sa : sam) {
                if (sa != null) {
                    ObjectAnimator animator = new ObjectAnimator();
                    animator.setDuration(sa.getTimestamp());
                    // Two types are given a replacement property name; any other type is used
                    // directly as the property name on the view.
                    if (TextUtils.equals(sa.getType(), Base64Decryptor.decodeString(new byte[]{}, 68))) {
                        animator.setPropertyName(StringDecoder.decryptString(new byte[]{}, 238));
                    } else if (TextUtils.equals(sa.getType(), StringDecoder.decryptString(new byte[]{}, 8))) {
                        animator.setPropertyName(Base64Decryptor.decodeString(new byte[]{}, 94));
                    } else {
                        animator.setPropertyName(sa.getType());
                    }

                    animator.setStartDelay(sa.getInterval());
                    animator.setTarget(view);

                    // One type animates int values from margin to height; every other type
                    // animates floats over the same range.
                    if (TextUtils.equals(sa.getType(), StringDecoder.decryptString(new byte[]{}, 131))) {
                        // 整数类型
                        animator.setIntValues((int) sa.getMargin(),
                                (int) sa.getHeight());
                    } else {
                        // 浮点类型
                        animator.setFloatValues(sa.getMargin(),
                                sa.getHeight());
                    }

                    // A nonzero spec weight gives every child the same repeat count; only when it
                    // is zero does each child use its own width, so weight 0 and width 3 repeat 3
                    // times.
                    int repeat = (int) spec.getWeight();
                    if (repeat != 0) {
                        animator.setRepeatCount(repeat);
                    } else {
                        animator.setRepeatCount((int) sa.getWidth());
                    }
                    if (TextUtils.equals(sa.getType(), Base64Decryptor.decodeString(new byte[]{}, 218))) {
                        animator.setEvaluator(new ArgbEvaluator());
                    }


                    // The spec label wins over the child's content; if the chosen value matches
                    // one string the animation reverses on each repeat, and otherwise it restarts.
                    String lab = spec.getLabel();
                    if (TextUtils.isEmpty(lab)) {
                        lab = sa.getContent();
                    }
                    if (TextUtils.equals(lab, Base64Decryptor.decodeString(new byte[]{}, 213))) {
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                    } else {
                        animator.setRepeatMode(ValueAnimator.RESTART);
                    }

                    // A non-empty padding array replaces the start and end values set above with
                    // its own keyframes, even for the int type.
                    if (sa.getPadding() != null && sa.getPadding().length > 0) {
                        animator.setFloatValues(sa.getPadding());
                    }
                    if (TextUtils.equals(sa.getType(), Base64Decryptor.decodeString(new byte[]{}, 150))) {
                        // Posted so that it runs after layout, when width and height are known; it
                        // moves the pivot to the bottom center of the view.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                getView(RippleAnimator.this).setPivotX(getView(RippleAnimator.this).getWidth() / 2f);
                                getView(RippleAnimator.this).setPivotY(getView(RippleAnimator.this).getHeight());
                            }
                        });

                    }
                    if (TextUtils.equals(sa.getType(), StringDecoder.decryptString(new byte[]{}, 184))) {
                        rippleColor = sa.getTag();
                    }

                    String interpolatorName = sa.getBindName();
                    // A name that matches none of these cases keeps the animator's default
                    // interpolator.
                    if (interpolatorName.equals(Base64Decryptor.decodeString(new byte[]{}, 5))
                            || interpolatorName.equals(StringDecoder.decryptString(new byte[]{}, 251))) {
                        animator.setInterpolator(new LinearInterpolator());
                    } else if (interpolatorName.equals(Base64Decryptor.decodeString(new byte[]{}, 28))) {
                        animator.setInterpolator(new AccelerateInterpolator());
                    } else if (interpolatorName.equals(StringDecoder.decryptString(new byte[]{}, 57))) {
                        animator.setInterpolator(new DecelerateInterpolator());
                    } else if (interpolatorName.equals(StringDecoder.decryptString(new byte[]{}, 14))) {
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    }

                    animators.add(animator);
                }
            }

            // A nonzero offset gives every child one shared duration; zero keeps each child's own
            // timestamp.
            if (spec.getOffset() != 0) {
                animatorSet.setDuration(spec.getOffset());
            }
            animatorSet.setStartDelay(spec.getDuration());
            // One name plays the children one after another; any other name plays them at the same
            // time.
            if (TextUtils.equals(spec.getName(), StringDecoder.decryptString(new byte[]{}, 242))) {
                animatorSet.playSequentially(animators);
            } else {
                animatorSet.playTogether(animators);
            }
            animatorSet.start();
        }
    }

    public void drawRipple(Canvas canvas, RippleState state) {
        // A color that fails to parse or a parent that is not a ViewGroup is caught below, and
        // that frame is drawn without a circle.
        try {
            if (state.getRipple() != 0 && !TextUtils.isEmpty(rippleColor)) {
                int rippleRadius = StyleParser.parseColor(rippleColor);
                ripplePaint.setColor(rippleRadius);
                // An alpha of 90 out of 255 keeps the circle about one third opaque over the view.
                ripplePaint.setAlpha(90);
                ((ViewGroup) view.getParent()).setClipChildren(true);
                // After setCenter(200, 100) the center is (100, 50), so a ripple factor of 0.5
                // gives a radius of 50 * 2 * 0.5 = 50.
                canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) * 2 * state.getRipple(), ripplePaint);
            }
        } catch (Throwable throwable) {
            throwable.getMessage();
        }

    }

    public void setCenter(int centerX, int centerY) {
        // Halves both arguments, so passing a width and a height gives the midpoint of that box.
        this.centerX = centerX / 2;
        this.centerY = centerY / 2;
    }

    /**
     * Gives the posted Runnable in startAnimations access to the target view.
     */
    public static View getView(RippleAnimator animator) {
        return animator.view;
    }
}
