package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.control.AdManager;
import ad.control.AdRequest;

/**
 * Full-screen video job (Pangle): the app's loader asks the SDK (its stand-in here) for a full-screen video; once the
 * video is cached the app's listener keeps it under the request's key for the show and marks the request loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullScreenVideoLoaderTest {

    @Test
    public void cachedVideoIsKeptUnderTheRequestAndMarkedLoaded() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        FullScreenVideoLoader loader = new FullScreenVideoLoader();
        AdRequest request = new AdRequest();
        request.id = 14;
        request.setCodeId("fullscreen-slot");

        loader.loadAd(request);

        assertNotNull(loader.adCache.get(request.getRequestId()));
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
    }
}
