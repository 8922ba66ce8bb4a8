package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.bitmap.Prefs;
import app.sdk.core.manager.SdkManager;

/**
 * GDT express job: the app's agent (NativeExpressAdLoader) loads the SDK's express ad (its stand-in here), 320 dp wide
 * at first, and hands the request a NativeAd showing the rendered ad view. Put in a template's group on screen, the
 * ad is exposed and clicked, and the group's width is remembered: the next express ad is made 30 dp narrower than it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtNativeExpressAdTest {

    private AdRequest load(NativeExpressAdLoader loader, int id) {
        AdRequest request = new AdRequest();
        request.id = id;
        request.setCodeId("express-slot");
        loader.loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    private static int adWidth(AdRequest request) {
        ViewGroup adView = (ViewGroup) ((NativeAd) request.nativeAd).getMediaView();
        return adView.getChildAt(0).getLayoutParams().width;
    }

    @Test
    public void expressAdIsShownExposedClickedAndSizedToItsGroup() {
        Application app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().applicationOnCreate(app);
        SdkManager.getSharedInstance().applicationOnCreate(app);
        Prefs.init(app); // nothing in the tree calls it (see the report); the loader reads it
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeExpressAdLoader loader = new NativeExpressAdLoader();

        AdRequest request = load(loader, 91);
        assertEquals(AdRequest.STATUS_SHOW, request.getStatus());
        assertEquals(320, adWidth(request));

        // the template: a group on screen holding the ad's view
        FrameLayout group = new FrameLayout(activity);
        View adView = ((NativeAd) request.nativeAd).getMediaView();
        group.addView(adView);
        activity.setContentView(group);
        ((NativeAd) request.nativeAd).addToGroup(group, new ArrayList<View>(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());

        ((ViewGroup) adView).getChildAt(0).performClick();
        assertEquals(AdRequest.STATUS_CLICKED, request.getStatus());

        AdRequest next = load(loader, 92);
        assertEquals(AdRequest.STATUS_SHOW, next.getStatus());
        assertEquals(group.getWidth() - 30, adWidth(next));
    }
}
