/*
 * Builds one animator that moves a view property through the keyframes 0, d, 0, d, 0, where d is
 * the item's shake distance. That gives two out-and-back swings within a single duration.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;

import java.util.ArrayList;
import java.util.List;

public class ShakeAnimation extends AnimationBase {

    public ShakeAnimation(View view, AdMaterialItem settings) {
        super(view, settings);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // The shake distance is used as given, with no dp conversion. ValueAnimator spaces
        // keyframes evenly, so a 1 s duration gives 250 ms per leg.
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 190), 0f, settings.getShakeDistance(), 0f, settings.getShakeDistance(), 0f)
                .setDuration((int)(settings.getDuration() * 1000));
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(configure(translateAnimation));
        return list;
    }
}
