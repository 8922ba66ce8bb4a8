package com.tortarel.splash;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash ad page (in the manifest) closes itself when its intent names no ad index. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SplashAdActivityTest {

    @Test
    public void pageWithoutAdIndexFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class);
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
