/*
 * Exercises the native agent under Robolectric. Each template test loads a request, idles the main
 * looper, takes the NativeAd the agent put on request.nativeAd, builds a template of plain views
 * and binds it, then checks where the views ended up and the request's status. The last test skips
 * loading and calls the status handler directly with a proxy SDK ad, checking which listener
 * callback fires.
 */
package ad.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cxt.swwfksl.R;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.sdk.core.manager.SdkManager;

/**
 * GDT native job: the app's agent (NativeAdManager) loads the SDK's native ad (its stand-in here) and hands the
 * request the app's NativeAd with the ad's title; when a template binds its views to it (as the app's banner view
 * does), each of its views is moved into the SDK's container and the ad's exposure reaches the request; the
 * container's pictures then move into the template's list (R.id.y7m), every one of them. A template bound before it
 * is on screen is tried again 200 ms later.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GdtNativeAdTest {

    private Activity activity;

    @Before
    public void startTheAdLayer() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        // Both managers receive the application before any activity is recorded.
        SdkManager.getSharedInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().activityOnCreate(activity);
    }

    @Test
    public void nativeAdIsLoadedThenExposedOnceTheTemplateBindsIt() {
        AdRequest request = new AdRequest();
        request.id = 81;
        request.setCodeId("native-slot");

        new NativeAdManager().loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdRequest.STATUS_LOADED, request.getStatus());
        // The agent leaves its NativeAd on the request; the cast fails if another type was stored
        // there.
        NativeAd ad = (NativeAd) request.nativeAd;
        assertEquals("native-slot", ad.getTitle());
        assertEquals("", ad.getDesc());

        // the template: a root with the title and a body, on screen
        FrameLayout root = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        root.addView(title);
        TextView body = new TextView(activity);
        root.addView(body);
        // The template is put on screen before binding, so the first attempt takes it in without
        // waiting for the 200 ms retry.
        activity.setContentView(root, new FrameLayout.LayoutParams(-1, -2));
        // No extra clickable views are passed, and the root's own layout params are handed on.
        ad.bindView(new ViewBinder.Builder(root).build(), new ArrayList<View>(),
                (FrameLayout.LayoutParams) root.getLayoutParams());
        // Idling runs the work posted by bindView before the views' parents are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(title.getParent() instanceof NativeAdContainer);
        assertTrue(body.getParent() instanceof NativeAdContainer);
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());
    }

    @Test
    public void everyPictureOfTheContainerMovesIntoTheTemplatesList() {
        AdRequest request = new AdRequest();
        request.id = 82;
        request.setCodeId("native-list");
        new NativeAdManager().loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        NativeAd ad = (NativeAd) request.nativeAd;

        // the template: its list, then two pictures side by side at its top level
        FrameLayout root = new FrameLayout(activity);
        LinearLayout list = new LinearLayout(activity);
        // This id marks the list that the container's pictures are moved into.
        list.setId(R.id.y7m);
        root.addView(list);
        // The two pictures sit beside the list at the root's top level, not inside it.
        ImageView first = new ImageView(activity);
        root.addView(first);
        ImageView second = new ImageView(activity);
        root.addView(second);
        activity.setContentView(root, new FrameLayout.LayoutParams(-1, -2));
        ad.bindView(new ViewBinder.Builder(root).build(), new ArrayList<View>(),
                (FrameLayout.LayoutParams) root.getLayoutParams());
        shadowOf(Looper.getMainLooper()).idle();

        // Both pictures, not only the first, must end up in the list.
        assertEquals(list, first.getParent());
        assertEquals(list, second.getParent());
    }

    @Test
    public void aTemplateBoundBeforeItIsOnScreenIsTakenInOnTheRetry() {
        AdRequest request = new AdRequest();
        request.id = 83;
        request.setCodeId("native-late");
        new NativeAdManager().loadAd(request);
        shadowOf(Looper.getMainLooper()).idle();
        NativeAd ad = (NativeAd) request.nativeAd;

        FrameLayout root = new FrameLayout(activity);
        TextView title = new TextView(activity);
        root.addView(title);
        // Binding before setContentView makes the first attempt find the template off screen.
        ad.bindView(new ViewBinder.Builder(root).build(), new ArrayList<View>(), new FrameLayout.LayoutParams(-1, -2));
        activity.setContentView(root, new FrameLayout.LayoutParams(-1, -2));
        // Advancing the clock by 200 ms runs the retry that bindView scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(title.getParent() instanceof NativeAdContainer);
        assertEquals(AdRequest.STATUS_SHOWN, request.getStatus());
    }

    @Test
    public void aDownloadInProgressReportsProgressNotFinish() {
        // A dynamic proxy implements the SDK ad interface: getAppStatus answers 4 and getProgress
        // 40, and every other method answers null, which throws if that method returns a
        // primitive.
        NativeUnifiedADData downloading = (NativeUnifiedADData) Proxy.newProxyInstance(
                NativeUnifiedADData.class.getClassLoader(), new Class<?>[]{NativeUnifiedADData.class},
                (proxy, method, args) -> method.getName().equals("getAppStatus") ? 4
                        : method.getName().equals("getProgress") ? 40 : null);
        // One-element arrays let the anonymous listener write results that the test reads back; -1
        // tells an unset progress apart from a real 0.
        final int[] progress = {-1};
        final boolean[] finished = {false};
        // The ad is built directly around an empty request, with no load.
        NativeAd ad = new NativeAd(activity, new AdRequest());
        ad.setAdEventListener(new AdData.AdEventListener() {
            @Override
            public void onProgress(int percent) {
                progress[0] = percent;
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });

        // The handler is static and takes the agent explicitly, along with the SDK ad and the
        // app's ad it reports to.
        NativeAdManager.handleAdStatusFor(new NativeAdManager(), downloading, ad);

        assertEquals(40, progress[0]);
        // A status that answers with progress must not also be treated as a finished download.
        assertFalse(finished[0]);
    }
}
