/*
 * Holds a four-part corner radius property for a frame widget and turns it into floats when it
 * renders. applyProperty keeps the raw string for one property name and passes every other name to
 * FrameView; render parses that string before the superclass renders, so getCornerRadii reflects
 * the latest parse.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.widget.frame.FrameView;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.upie.template.TemplateResolver;

import app.crypto.oOoo0O00;

public class CornerFrameView extends FrameView {

    private String radiusValue;
    /**
     * Indexed by part position and starting at zero; a part that is empty or not a number keeps
     * its earlier value, and getCornerRadii returns this same array.
     */
    private final float[] cornerRadii = new float[]{0, 0, 0, 0};

    public CornerFrameView(Context context) {
        super(context);
    }

    private void parseRadius(String value) {
        if (!TextUtils.isEmpty(value)) {
            value = value.trim();
            // Strings of two or fewer characters, such as a bare pair of brackets, are skipped;
            // longer ones lose their first and last character before splitting.
            if (value.length() > 2) {
                value = value.substring(1, value.length() - 1); // 去除首尾字符
                String[] radius = value.split(oOoo0O00.oOoo0O00(new byte[]{}, 14));
                // Any part count other than four leaves every radius untouched.
                if (radius != null && radius.length == 4) {
                    for (int i = 0; i < radius.length; i++) {
                        String radii = radius[i];
                        if (!TextUtils.isEmpty(radii)) {
                            // Each part goes through the template resolver with the widget's data
                            // before parsing, so its number can come from the bound data.
                            radii = TemplateResolver.resolve(radii.trim(), data);
                            try {
                                cornerRadii[i] = Float.parseFloat(radii);
                            } catch (NumberFormatException e) {
                                Logger2.logError(e);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void render() {
        parseRadius(radiusValue);
        super.render();
    }

    public float[] getCornerRadii() {
        return cornerRadii;
    }

    @Override
    public void applyProperty(String name, String value) {
        if (TextUtils.equals(name, oOoo0O00.oOoo0O00(new byte[]{}, 40))) {
            radiusValue = value;
        } else {
            super.applyProperty(name, value);
        }
    }

}
