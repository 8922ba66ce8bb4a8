/*
 * Builds two parallel float keyframe tracks for a widget and turns them into two
 * PropertyValuesHolders that share a FloatEvaluator. The inherited keyframes list holds the first
 * value of each pair and secondKeyframes holds the second. addInitialKeyframe seeds both tracks at
 * fraction 0 from the widget's current translation or scale. addKeyframe parses each "[x, y]"
 * value into one keyframe per track at the same fraction. createPropertyValues reads both lists
 * and appends the holders to the inherited holders list.
 */
package com.bytedance.adsdk.ugeno.vf.animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.motion.Orientation;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;

public class KeyframeAnimator extends BaseAnimator {
    /**
     * Second-value track, kept index-aligned with the inherited keyframes list.
     */
    private List<Keyframe> secondKeyframes = new ArrayList<>();

    public KeyframeAnimator(Context context, BaseWidget widget, String keyframesName, Map<Float, String> value) {
        super(context, widget, keyframesName, value);
    }

    @Override
    public List<PropertyValuesHolder> createPropertyValues() {
        // Both holder names are built by StringBuilderHelper from this orientation-specific
        // prefix.
        String prefix = this.orientation.getPropertyName();
        // Called before the lists are copied into arrays, so anything it adds is part of the
        // holders.
        initKeyframes();
        PropertyValuesHolder p1 = PropertyValuesHolder.ofKeyframe(StringBuilderHelper.decodeWithBuilder(new byte[]{-50}, 19, new StringBuilder().append(prefix)), keyframes.toArray(new Keyframe[0]));
        holders.add(p1);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofKeyframe(StringBuilderHelper.decodeWithBuilder(new byte[]{-87}, 30, new StringBuilder().append(prefix)), secondKeyframes.toArray(new Keyframe[0]));
        holders.add(p2);
        // createEvaluator here never returns null, so both holders always get a FloatEvaluator.
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            p1.setEvaluator(evaluator);
            p2.setEvaluator(evaluator);
        }
        return holders;
    }

    @Override
    public void addInitialKeyframe() {
        Keyframe p1 = null;
        Keyframe p2 = null;
        // Any orientation other than these two leaves p1 and p2 null, so neither track gets an
        // initial keyframe.
        switch (orientation) {
            case HORIZONTAL:
                p1 = Keyframe.ofFloat(0, widget.getTranslationX());
                p2 = Keyframe.ofFloat(0, widget.getTranslationY());
                break;
            case VERTICAL:
                p1 = Keyframe.ofFloat(0, widget.getScaleX());
                p2 = Keyframe.ofFloat(0, widget.getScaleY());
                break;
        }
        if (p1 != null) {
            keyframes.add(p1);
        }
        if (p2 != null) {
            secondKeyframes.add(p2);
        }
    }

    @Override
    public void addKeyframe(float fraction, String value) {
        // Empty or null values are skipped, and so are arrays whose length is not exactly 2, so
        // both tracks stay the same length.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            if (array.length() != 2) {
                return;
            }
            // optDouble yields NaN for a missing or non-numeric entry, and that NaN is kept as the
            // keyframe value.
            float x = (float) array.optDouble(0);
            float y = (float) array.optDouble(1);
            // Only horizontal values go through DensityUtils.toPixels; vertical values are used as
            // given.
            if (orientation == Orientation.HORIZONTAL) {
                x = DensityUtils.toPixels(json, x);
                y = DensityUtils.toPixels(json, y);
            }
            Keyframe k1 = Keyframe.ofFloat(fraction, x);
            keyframes.add(k1);
            Keyframe k2 = Keyframe.ofFloat(fraction, y);
            secondKeyframes.add(k2);
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}
