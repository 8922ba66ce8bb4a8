package com.quararo.about.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The about page (in the manifest) gets its binding from the binding class's inflate method, which its base looks up
 * by a hidden name (""): no method is found, so the page stops at its first binding read (known and documented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AboutActivityTest {

    @Test
    public void pageStopsAtItsBinding() {
        UninitializedPropertyAccessException e = assertThrows(UninitializedPropertyAccessException.class,
                () -> Robolectric.buildActivity(AboutActivity.class).create());
        assertEquals("lateinit property binding has not been initialized", e.getMessage());
    }
}
