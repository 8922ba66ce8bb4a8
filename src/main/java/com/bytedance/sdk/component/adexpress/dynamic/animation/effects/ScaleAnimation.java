/*
 * Scales a view on both axes between 1 and the item's scale factors, either shrinking or growing
 * back to rest or growing out from rest, depending on direction. The constructor turns off child
 * and padding clipping up the ancestor chain so the scaled view is not cut off. createAnimators
 * also stores the item's tag value on the view.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class ScaleAnimation extends AnimationBase {
    public ScaleAnimation(View view, AdMaterialItem settings) {
        super(view, settings);

        // The direct parent is always unclipped when present. Up to two further ancestors are
        // unclipped only while each one is a DynamicBaseWidget, and the walk stops at the first
        // that is not. The parent is assumed to be a ViewGroup.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
         parent.setClipChildren(false);
         parent.setClipToPadding(false);

         parent =  (ViewGroup) parent.getParent();
         if (parent != null  && parent instanceof DynamicBaseWidget) {
             parent.setClipChildren(false);
             parent.setClipToPadding(false);

             parent =  (ViewGroup) parent.getParent();
             if (parent != null  && parent instanceof DynamicBaseWidget) {
                 parent.setClipChildren(false);
                 parent.setClipToPadding(false);
             }
         }
        }
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        float scaleX = (float) settings.getScaleX();
        float scaleY = (float) settings.getScaleY();
        float startScaleX = 1.f, startScaleY = 1.f;
        float endScaleX = 1.f, endScaleY = 1.f;


        String direction = settings.getDirection();
        // Either of two decoded directions makes the view start at the item's scale and return to
        // 1, and any other direction goes from 1 to the scale. With scale 1.2, the first case runs
        // 1.2 to 1.0 and the second 1.0 to 1.2.
        if(Base64Decryptor.decodeString(new byte[]{}, 154).equals(direction) ||
                Base64Decryptor.decodeString(new byte[]{}, 220).equals(direction)) {
            startScaleX = scaleX;
            startScaleY = scaleY;
        } else {
            endScaleX = scaleX;
            endScaleY = scaleY;
        }

        // The tag value is stored under a fixed key, for code that reads it back with the same
        // key.
        view.setTag(2097610710, settings.getTagValue());

        // The X and Y animators get the same duration so both axes stay in step. They are returned
        // with X first and Y second.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 210), startScaleX, endScaleX)
                .setDuration((int)(settings.getDuration() * 1000));
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 162), startScaleY, endScaleY)
                .setDuration((int)(settings.getDuration() * 1000));

        List<ObjectAnimator> list = new ArrayList<>();
        list.add(configure(scaleXAnimator));
        list.add(configure(scaleYAnimator));
        return list;
    }
}
