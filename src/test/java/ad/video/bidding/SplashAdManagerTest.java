package ad.video.bidding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ad.control.AdRequest;

/**
 * Baidu splash, as BaiduAdapter's load and open branches drive it (a SplashAd on the manager's listener, kept under
 * the request's id, loaded; then shown in the splash container the host put on screen): the request is loaded, then
 * shown, and when the splash ends after 5 s it is closed and the manager takes its container off the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdManagerTest {

    @Test
    public void splashLoadsShowsAndIsRemovedWhenItEnds() {
        Application app = RuntimeEnvironment.getApplication();
        SplashAdManager manager = new SplashAdManager();
        AdRequest request = new AdRequest();
        request.id = 6;
        request.setCodeId("splash-slot");

        manager.pendingSlot = request;
        SplashAd splashAd = new SplashAd(app, request.getPosId(), new RequestParameters.Builder().build(), manager.listener);
        manager.splashAds.put(request.getRequestId(), splashAd);
        splashAd.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());

        FrameLayout host = new FrameLayout(app);
        manager.currentSlot = request;
        manager.splashAd = manager.splashAds.get(request.getRequestId());
        manager.container = (RelativeLayout) View.inflate(app, R.layout.p8z, null);
        host.addView(manager.container);
        int views = manager.container.getChildCount();
        manager.splashAd.show(manager.container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());
        assertEquals(views + 1, manager.container.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(AdRequest.STATUS_CLOSED, request.getStatus());
        assertEquals(0, host.getChildCount());
    }
}
