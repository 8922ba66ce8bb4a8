package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * AnimationBase.configure: a repeat count of n plays the animation n times (n - 1 repeats); no count repeats forever.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimationBaseTest {

    @Test
    public void repeatCountCountsThePlaysAndNoneRepeatsForever() {
        View view = new View(RuntimeEnvironment.getApplication());
        AdMaterialItem settings = new AdMaterialItem();
        settings.setRepeatCount(1);
        AlphaAnimation animation = new AlphaAnimation(view, settings);
        assertEquals("one play, no repeat", 0, animation.animators.get(0).getRepeatCount());

        settings.setRepeatCount(0);
        ObjectAnimator animator = animation.configure(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        // Robolectric caps an endless repeat at one run; it keeps the count that was set
        assertEquals(ValueAnimator.INFINITE, shadowOf(animator).getActualRepeatCount());
    }
}
