/*
 * Slides a view on both axes between its rest position and an offset given in dp. The direction
 * decides whether it moves out to the offset or returns from it. In right-to-left layouts the X
 * offset is mirrored. The start translation is applied to the view before the two animators are
 * returned.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.image.RtlUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class TranslateAnimation extends AnimationBase {

    public TranslateAnimation(View view, AdMaterialItem settings) {
        super(view, settings);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // dp become rounded pixels: 10 dp at density 2.5 gives 25 px.
        float x = DisplayUtils.dpToPxRounded(AdFeatureFlags.getContext(), settings.getTranslateX());
        float y = DisplayUtils.dpToPxRounded(AdFeatureFlags.getContext(), settings.getTranslateY());

        float startX = 0, startY = 0;
        float endX = 0, endY = 0;


        // One decoded direction moves the view from rest out to the offset. Any other direction,
        // including null, starts at the offset and returns to 0.
        if(Base64Decryptor.decodeString(new byte[]{}, 146).equals(settings.getDirection())) {
            endX = x;
            endY = y;
        } else {
            startX = x;
            startY = y;
        }

        //RTL 翻转
        if(RtlUtils.isRtl(view.getContext())) {
            startX = -startX;
            endX = -endX;
        }

        // The start translation is set now so the view already sits at the start position before
        // the animators run.
        view.setTranslationX(startX);
        view.setTranslationY(startY);

        // X and Y share one duration and default interpolation, so the view moves in a straight
        // line.
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 138), startX, endX)
                .setDuration((int)(settings.getDuration() * 1000));

        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 219), startY, endY)
                .setDuration((int)(settings.getDuration() * 1000));

        List<ObjectAnimator> list = new ArrayList<>();
        list.add(configure(translateXAnimator));
        list.add(configure(translateYAnimator));
        return list;
    }
}
