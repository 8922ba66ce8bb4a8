/*
 * Offsets the view horizontally by its layout width, then builds two animators with the same
 * duration. One drives a decoded property from that width down to 0, the other a second decoded
 * property from 0 to 1. Both are configured by the base class and returned together.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class SlideAnimation extends AnimationBase {
    public SlideAnimation(View view, AdMaterialItem adMaterialItem) {
        super(view, adMaterialItem);
    }

    @Override // com.bytedance.sdk.component.adexpress.dynamic.animation.effects.AnimationBase
    public List<ObjectAnimator> createAnimators() {
        // This is the layout-params width, not the measured width. For MATCH_PARENT or
        // WRAP_CONTENT it is -1 or -2, giving an offset of only one or two pixels.
        int i = this.view.getLayoutParams().width;
        // The offset is applied now, so the view already sits at its starting position during any
        // start delay.
        this.view.setTranslationX(i);
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.view, Base64Decryptor.decodeString(new byte[0], 158), i, 0.0f).setDuration((int) (this.settings.getDuration() * 1000.0d));
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(this.view, Base64Decryptor.decodeString(new byte[0], 197), 0.0f, 1.0f).setDuration((int) (this.settings.getDuration() * 1000.0d));
        ArrayList arrayList = new ArrayList();
        // Both go through the same configure step, so they share delay, repeat and interpolator
        // and stay in step.
        arrayList.add(configure(objectAnimatorOfFloat));
        arrayList.add(configure(objectAnimatorOfFloat2));
        return arrayList;
    }
}
