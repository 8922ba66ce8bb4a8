/*
 * Animates one decoded float property of a view from 0 to 1, or from 1 to 0 in right-to-left
 * layouts. Before that it stores the item's flip value on the view under a fixed tag key.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;
import com.bytedance.sdk.component.adexpress.image.RtlUtils;

import java.util.ArrayList;
import java.util.List;

public class FlipAnimation extends AnimationBase {

    public FlipAnimation(View view, AdMaterialItem settings) {
        super(view, settings);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {

        view.setTag(2097610711, settings.getFlipValue());
        int from = 0;
        int to = 1;

        //RTL 翻转
        if(view != null && RtlUtils.isRtl(view.getContext())) {
            from = 1;
            to = 0;
        }

        // The int endpoints are widened to float for ofFloat.
        ObjectAnimator flipAnimation  = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 197), from, to)
                .setDuration((int)(settings.getDuration() * 1000));
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(configure(flipAnimation));
        return list;
    }
}
