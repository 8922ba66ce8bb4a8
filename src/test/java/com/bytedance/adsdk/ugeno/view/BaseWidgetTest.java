package com.bytedance.adsdk.ugeno.view;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A touch on a widget that has a touch-down action but no event listener is not handled, and does not fail. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BaseWidgetTest {

    @Test
    public void touchDownWithoutListenerIsNotHandled() {
        BaseWidget<View> widget = new BaseWidget<View>(ApplicationProvider.getApplicationContext()) {
        };
        widget.attributeMap.put(17, null);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        assertFalse(widget.onTouch(null, down));
    }
}
