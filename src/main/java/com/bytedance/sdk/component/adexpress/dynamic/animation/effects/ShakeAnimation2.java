/*
 * Builds one animator that moves a decoded property of the view through 0, +20dp, 0, −20dp and
 * back to 0 within each cycle. The 20dp distance is converted to pixels for the current screen
 * density. The animator is passed through the base class configure step.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class ShakeAnimation2 extends AnimationBase {
    public ShakeAnimation2(View view, AdMaterialItem adMaterialItem) {
        super(view, adMaterialItem);
    }

    @Override // com.bytedance.sdk.component.adexpress.dynamic.animation.effects.AnimationBase
    public List<ObjectAnimator> createAnimators() {
        // The five values are spread evenly over the duration, so with a 1 s duration each leg
        // takes 250 ms. On a screen of density 2, 20dp is 40 px.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(this.view, Base64Decryptor.decodeString(new byte[0], 202), 0.0f, DisplayUtils.dpToPxRounded(AdFeatureFlags.getContext(), 20.0f), 0.0f, -DisplayUtils.dpToPxRounded(AdFeatureFlags.getContext(), 20.0f), 0.0f).setDuration((int) (this.settings.getDuration() * 1000.0d));
        ArrayList arrayList = new ArrayList();
        arrayList.add(configure(objectAnimatorOfFloat));
        return arrayList;
    }
}
