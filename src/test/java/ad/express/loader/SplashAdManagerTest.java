package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.context.shell.ShellActivity;

/**
 * Splash job (Pangle): the app's splash manager sizes the slot to the current activity's screen and asks the SDK (its
 * stand-in here). The ad manager finds the activity on top through the framework's activity records, which it reads by
 * hidden names (""), so it finds none and the app's shell activity stands in; the rendered splash comes back to the app's load listener, which keeps it under the request's key
 * for the show and marks the request loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdManagerTest {

    @Test
    public void renderedSplashIsKeptUnderTheRequestAndMarkedLoaded() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(ShellActivity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);
        AdRequest request = new AdRequest();
        request.id = 11;
        request.setCodeId("splash-slot");

        SplashAdManager.getInstance().loadSplash(request);

        assertNotNull(SplashAdManager.getInstance().splashAds.get(request.getRequestId()));
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
    }
}
