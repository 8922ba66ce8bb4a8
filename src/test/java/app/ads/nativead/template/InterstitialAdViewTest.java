package app.ads.nativead.template;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * InterstitialAdView.setImageViewParams: an ad picture smaller than 150 px on a side is shown at its own size,
 * one of 150 px or more on both sides fills the media frame. (Built without an ad, so the template stops before its
 * hidden colour strings.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class InterstitialAdViewTest {

    private View imageFor(Bitmap bitmap) {
        Application app = ApplicationProvider.getApplicationContext();
        // not ready: the base view skips loading the ad's resources when it is made
        InterstitialAdView view = new InterstitialAdView(app, null) {
            @Override
            public boolean isReady() {
                return false;
            }
        };
        view.initViews();
        view.setImageViewParams(bitmap);
        return view.addedViews.get(0).findViewById(R.id.ad_image);
    }

    @Test
    public void smallPictureKeepsItsSizeLargeOneFillsTheFrame() {
        View small = imageFor(Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
        assertEquals(120, small.getLayoutParams().width);
        assertEquals(90, small.getLayoutParams().height);

        View wide = imageFor(Bitmap.createBitmap(400, 90, Bitmap.Config.ARGB_8888));
        assertEquals(400, wide.getLayoutParams().width);
        assertEquals(90, wide.getLayoutParams().height);

        View large = imageFor(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        assertEquals(-1, large.getLayoutParams().width);
        assertEquals(-1, large.getLayoutParams().height);
        View edge = imageFor(Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));
        assertEquals(-1, edge.getLayoutParams().width);
    }
}
