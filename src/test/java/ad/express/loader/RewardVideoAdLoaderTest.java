package ad.express.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ad.control.AdManager;
import ad.control.AdRequest;

/**
 * Reward video job (Pangle): the app's loader measures the screen, waits 2 s, then asks the SDK (its stand-in here);
 * the ad comes back to the app's listener, which marks the request loaded and keeps the ad under the request's key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardVideoAdLoaderTest {

    @Test
    public void rewardVideoIsRequestedAfterTheDelayAndKeptWhenLoaded() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        RewardVideoAdLoader loader = new RewardVideoAdLoader();
        AdRequest request = new AdRequest();
        request.setCodeId("reward-slot");

        loader.loadAd(request);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(loader.adsById.get(request.getAdKey()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotNull(loader.adsById.get(request.getAdKey()));
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
    }
}
