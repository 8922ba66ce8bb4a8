/*
 * Animates one decoded float property from 0 to 1 over the item's duration, on the image's wrapper
 * when one exists. In that case it turns child clipping back on for the wrapper and the wrapper's
 * parent.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class ImageFadeAnimation extends AnimationBase {

    public ImageFadeAnimation(View view, AdMaterialItem settings) {
        super(view, settings);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // The factory has already turned clipping off on these ancestors. Turning it on here
        // afterwards keeps the fading image inside the wrapper's bounds.
        if(view instanceof ImageView && view.getParent() instanceof DynamicImageView) {
            view = (View) view.getParent();

            ((ViewGroup) view).setClipChildren(true);
            ((ViewGroup) view.getParent()).setClipChildren(true);
        }

        // 0 to 1 over the item's duration in milliseconds, for example 0.5 s gives 500 ms.
        ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 188), 0.0f, 1.0f)
                .setDuration((int)(settings.getDuration() * 1000));
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(configure(fadeAnimation));
        return list;
    }
}
