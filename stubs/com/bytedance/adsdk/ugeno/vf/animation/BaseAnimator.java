// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.vf.animation.BaseAnimator (the SDK is not in this build):
// the base of a ugeno keyframe animation: its widget, motion kind and keyframes. Only the members its subclasses use.
package com.bytedance.adsdk.ugeno.vf.animation;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.motion.Orientation;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseAnimator {
    public List<PropertyValuesHolder> holders = new ArrayList<>();
    public Context json;
    public List<Keyframe> keyframes = new ArrayList<>();
    public Orientation orientation;
    public BaseWidget widget;
    public String name;
    public Map<Float, String> values;

    public BaseAnimator(Context context, BaseWidget widget, String name, Map<Float, String> values) {
        this.json = context;
        this.widget = widget;
        this.name = name;
        this.values = values;
    }
    public void addInitialKeyframe() {
    }
    public void addKeyframe(float fraction, String value) {
    }
    public TypeEvaluator createEvaluator() {
        return null;
    }
    public List<PropertyValuesHolder> createPropertyValues() {
        return holders;
    }
    public void initKeyframes() {
    }
}
