/*
 * Builds one fade animator for the view. Start and end alpha come from the settings on a 0–100
 * scale and are mapped to 0–1, and they may be swapped. The animator then goes through the base
 * class's shared configure step and is returned as a one-item list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AlphaAnimation extends AnimationBase {
    public AlphaAnimation(View view, AdMaterialItem adMaterialItem) {
        super(view, adMaterialItem);
    }

    @Override // com.bytedance.sdk.component.adexpress.dynamic.animation.effects.AnimationBase
    public List<ObjectAnimator> createAnimators() {
        // Alpha settings are percentages, so a setting of 80 becomes 0.8f here.
        float startAlpha = this.settings.getStartAlpha() / 100.0f;
        float endAlpha = this.settings.getEndAlpha() / 100.0f;
        // When the animation type matches the decoded string and the start delay is zero or less,
        // the two values are swapped. With that type, a 20→80 setting plays as 80→20.
        if (StringDecoder.decryptString(new byte[0], 73).equals(this.settings.getAnimationType())) {
            if (this.settings.getStartDelay() <= 0.0d) {
                float f = startAlpha;
                startAlpha = endAlpha;
                endAlpha = f;
            }
        }
        // The start value is applied at once, so the view already shows it while any start delay
        // runs.
        this.view.setAlpha(startAlpha);
        // Duration is held in seconds and converted to whole milliseconds, so 1.5 becomes 1500.
        // The animated property is named by a decoded string.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.view, StringDecoder.decryptString(new byte[0], 91), startAlpha, endAlpha).setDuration((int) (this.settings.getDuration() * 1000.0d));
        ArrayList arrayList = new ArrayList();
        arrayList.add(configure(objectAnimatorOfFloat));
        return arrayList;
    }
}
