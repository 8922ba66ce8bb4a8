/*
 * Animates one decoded float property of the view from 0 to 1 over the item's duration. Before
 * that it turns off child clipping on three ancestor levels and stores the item's tag data on the
 * view under a fixed key.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;

import java.util.ArrayList;
import java.util.List;

public class FadeAnimation extends AnimationBase {

    public FadeAnimation(View view, AdMaterialItem settings) {
        super(view, settings);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        // The clipping steps below cast three successive ancestors to ViewGroup, so the view must
        // have at least three ViewGroup ancestors or the calls throw.
        ObjectAnimator  fadeAnimation = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 108), 0.0f, 1.0f)
                .setDuration((int)(settings.getDuration() * 1000));

        ((ViewGroup) view.getParent()).setClipChildren(false);
        ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup) view.getParent().getParent().getParent()).setClipChildren(false);
        // The tag data is stored under a fixed key, and code reading it back must use getTag with
        // that same key.
        view.setTag(2097610712, settings.getTagData());
        List<ObjectAnimator>  list = new ArrayList<>();
        list.add(configure(fadeAnimation));
        return list;
    }
}
