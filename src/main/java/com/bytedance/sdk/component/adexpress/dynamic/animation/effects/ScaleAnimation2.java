/*
 * Tags the view with a value from the settings, then builds one animator that takes a decoded
 * property from 0 to 1 over the configured duration. The animator is configured by the base class
 * and returned in a one-item list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ScaleAnimation2 extends AnimationBase {
    public ScaleAnimation2(View view, AdMaterialItem adMaterialItem) {
        super(view, adMaterialItem);
    }

    @Override // com.bytedance.sdk.component.adexpress.dynamic.animation.effects.AnimationBase
    @SuppressLint({"ObjectAnimatorBinding"})
    public List<ObjectAnimator> createAnimators() {
        // The settings' tag value is stored on the view under this fixed key before the animator
        // is built. Any code reading that key during the animation finds it already set.
        this.view.setTag(2097610709, Integer.valueOf(this.settings.getTagValue()));
        // Runs from 0 to 1; a duration of 2.0 s becomes 2000 ms.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.view, StringDecoder.decryptString(new byte[0], 181), 0.0f, 1.0f).setDuration((int) (this.settings.getDuration() * 1000.0d));
        ArrayList arrayList = new ArrayList();
        arrayList.add(configure(objectAnimatorOfFloat));
        return arrayList;
    }
}
