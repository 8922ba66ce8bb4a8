// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.widget.text.TextWidgetBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.text;

/**
 * All methods are empty and the Context constructor ignores its argument, so every field keeps its
 * default value.
 */
public class TextWidgetBase {
    public java.lang.Object backgroundColor;
    public android.content.Context context;
    public java.lang.Object dataSource;
    public java.lang.Object gradientConfig;
    public int hasTranslationY;
    public boolean useGradient;
    public java.lang.Object view;
    public TextWidgetBase() {
    }
    public TextWidgetBase(android.content.Context a0) {
    }
    public void applyDayStyle() {
    }
    public void applyGradient(com.bytedance.adsdk.ugeno.util.StyleParser.GradientSpec a0) {
    }
    public void applyGradient(java.lang.Object a0) {
    }
    public void applyNightStyle() {
    }
    public void applySolidColor(int a0) {
    }
    public void applySolidColor(java.lang.Object a0) {
    }
    public void refresh() {
    }
    public void setAttribute(java.lang.String a0, java.lang.String a1) {
    }
}
