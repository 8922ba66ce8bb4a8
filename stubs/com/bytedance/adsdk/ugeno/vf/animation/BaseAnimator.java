// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.vf.animation.BaseAnimator (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.vf.animation;

public class BaseAnimator {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;
    public java.util.List<android.animation.PropertyValuesHolder> holders;
    public java.lang.Object json;
    public java.lang.Object keyframes;
    public java.lang.Object orientation;
    public java.lang.Object widget;
    public BaseAnimator() {
    }
    public void addInitialKeyframe() {
    }
    public void addKeyframe(float a0, java.lang.String a1) {
    }
    public android.animation.TypeEvaluator createEvaluator() {
        return null;
    }
    public java.util.List<android.animation.PropertyValuesHolder> createPropertyValues() {
        return null;
    }
    public void initKeyframes() {
    }
}
