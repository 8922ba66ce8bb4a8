package com.tortarel.splash;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;

/**
 * The splash ad page (in the manifest) closes itself when its intent names no ad index; given one, it builds the
 * template of the native ad of the request that AdManager holds under that index (the request its close button tells).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SplashAdActivityTest {

    @Test
    public void pageWithoutAdIndexFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class);
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageBuildsTheTemplateOfTheAdHeldUnderItsIndex() {
        Application app = RuntimeEnvironment.getApplication();
        AdRequest request = new AdRequest();
        request.id = 7;
        request.setNativeAd(new NativeAd(app, request));
        AdManager.getInstance().registerRequest(request, null);
        // the extra's key is a hidden string, so ""
        Intent intent = new Intent(app, SplashAdActivity.class).putExtra("", 7);
        try {
            // the ad's template is built, and stops at its background colour: a hidden string ("") that Color refuses
            StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                    () -> Robolectric.buildActivity(SplashAdActivity.class, intent).create());
            assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(
                    frame -> frame.getClassName().endsWith("NativeTemplateView2")));
        } finally {
            AdManager.getInstance().removeAd(7);
        }
    }
}
