/*
 * Holds one animation segment: its start and end values, frame bounds and optional interpolators.
 * It converts frames into progress fractions of the composition's duration. Progress values and
 * numeric unboxings are computed on first use and cached in fields, with sentinel values meaning
 * not yet computed. A keyframe without a composition reports its progress span as 0 to 1.
 */
package com.bytedance.adsdk.lottie.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.lottie.LottieComposition;
import com.bytedance.component.sdk.annotation.FloatRange;

import app.crypto.Base64Decryptor;

public class Keyframe2<T> {

    private final LottieComposition composition;
    public final float startFrame;
    public Float endFrame;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final T startValue;
    public T endValue;
    /**
     * Sentinel for an uncomputed float cache. A real value equal to it is just reread from the
     * boxed value on each call, with the same result.
     */
    private float startValueFloatCache = -3987645.8f;
    private float endValueFloatCache = -3987645.8f;
    /**
     * The int caches use the same scheme with their own sentinel.
     */
    private int startValueIntCache = 784923401;
    private int endValueIntCache = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative one. A real progress
     * of exactly that value would simply be recomputed.
     */
    private float startProgress = Float.MIN_VALUE;
    private float endProgress = Float.MIN_VALUE;

    public PointF spatialInPoint = null;
    public PointF spatialOutPoint = null;

    public Keyframe2(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        // With a single interpolator, the axis interpolators stay null.
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe2(LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe2(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: both values are the same, and the frames span the widest range. Because
     * composition is null, getStartProgress returns 0 and getEndProgress returns 1.
     */
    public Keyframe2(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    private Keyframe2(T startValue, T endValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when all three interpolators are null, as the value-only constructors always leave
     * them.
     */
    public boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public float getStartValueFloat() {
        if (startValueFloatCache == -3987645.8f) {
            // The unboxing cast throws ClassCastException if T is not Float, and
            // NullPointerException if startValue is null. The int getters behave the same way with
            // Integer.
            startValueFloatCache = (Float) startValue;
        }
        return startValueFloatCache;
    }

    public float getEndValueFloat() {
        if (endValueFloatCache == -3987645.8f) {
            endValueFloatCache = (Float) endValue;
        }
        return endValueFloatCache;
    }

    public int getStartValueInt() {
        if (startValueIntCache == 784923401) {
            startValueIntCache = (Integer) startValue;
        }
        return startValueIntCache;
    }

    public int getEndValueInt() {
        if (endValueIntCache == 784923401) {
            endValueIntCache = (Integer) endValue;
        }
        return endValueIntCache;
    }

    public float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: a composition starting at frame 10 with 100 duration frames and startFrame
            // 30 gives (30 - 10) / 100 = 0.2.
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }

    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame marks an open-ended keyframe, which runs to the end of the
            // composition's progress.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Continuing the example, endFrame 55 adds (55 - 30) / 100 = 0.25, so endProgress
                // is 0.45.
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                float keyframeProgress = durationFrames / composition.getDurationFrames();
                endProgress = startProgress + keyframeProgress;
            }
        }
        return endProgress;
    }

    public boolean containsProgress(@FloatRange(from = 0.0, to = 1.0) float progress) {
        // The range is half-open, so a progress exactly at the end falls outside this keyframe and
        // can fall within one that starts there.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    @Override
    public String toString() {
        // endFrame is a boxed Float and prints as null for an open-ended keyframe.
        return StringDecoder.decryptString(new byte[]{}, 206) + startValue +
                StringDecoder.decryptString(new byte[]{}, 102) + endValue +
                Base64Decryptor.decodeString(new byte[]{}, 231) + startFrame +
                StringDecoder.decryptString(new byte[]{}, 145) + endFrame +
                StringDecoder.decryptString(new byte[]{}, 130) + interpolator +
                '}';
    }

    /**
     * Creates a keyframe without a composition for the given values.
     */
    public Keyframe2<T> withValues(T startValue, T endValue) {
        // Keeps none of this instance's frames, interpolators or composition, so the copy is
        // static and spans progress 0 to 1.
        return new Keyframe2<>(startValue, endValue);
    }
}
