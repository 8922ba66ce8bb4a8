/*
 * Creates one animator that drives a view property, named by a decoded string, from 0 to 360 over
 * the configured duration. The base class then applies the shared delay, repeat, interpolator and
 * visibility settings to it.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class RotateAnimation2 extends AnimationBase {
    public RotateAnimation2(View view, AdMaterialItem adMaterialItem) {
        super(view, adMaterialItem);
    }

    @Override // com.bytedance.sdk.component.adexpress.dynamic.animation.effects.AnimationBase
    public List<ObjectAnimator> createAnimators() {
        // Seconds are converted to whole milliseconds, so 0.75 becomes 750. The single configured
        // animator is returned as a one-item list.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.view, StringDecoder.decryptString(new byte[0], 142), 0.0f, 360.0f).setDuration((int) (this.settings.getDuration() * 1000.0d));
        ArrayList arrayList = new ArrayList();
        arrayList.add(configure(objectAnimatorOfFloat));
        return arrayList;
    }
}
