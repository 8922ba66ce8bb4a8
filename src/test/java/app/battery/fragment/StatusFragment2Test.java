package app.battery.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.battery.databinding.ItemModel;
import app.fragment.AppHolder;

/**
 * The battery page's three charging-stage indicators. Nothing in the program names this page, so it is hosted as
 * StatusFragmentTest hosts the status page beside which it would sit (both share the activity's battery model).
 * The broadcast's action and extra keys are hidden strings ("" here), so status and level both read the one extra:
 * status 2 at level 2 (0..80) lights the second indicator only; any other status puts all three out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusFragment2Test {

    private static final int ON = 0xFFFFFFFF;   // white
    private static final int OFF = 0xFF9E9E9E;  // qnv

    @After
    public void forgetApplication() {
        AppHolder.application = null;
    }

    @Test
    public void chargingBroadcastLightsTheIndicators() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.application = app;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusFragment2 fragment = new StatusFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        app.sendBroadcast(new Intent("").putExtra("", 2));
        shadowOf(Looper.getMainLooper()).idle();

        ItemModel binding = (ItemModel) fragment.binding;
        assertIndicator(OFF, 0xFFE0E0E0, binding.firstStatus);
        assertIndicator(ON, 0xFF4CAF50, binding.secondStatus);
        assertIndicator(OFF, 0xFFE0E0E0, binding.thirdStatus);

        // not charging (any status but 2): the lit indicator goes out
        app.sendBroadcast(new Intent("").putExtra("", 57));
        shadowOf(Looper.getMainLooper()).idle();
        assertIndicator(OFF, 0xFFE0E0E0, binding.secondStatus);
    }

    private static void assertIndicator(int textColor, int tint, TextView view) {
        assertEquals(textColor, view.getCurrentTextColor());
        assertEquals(tint, view.getBackgroundTintList().getDefaultColor());
    }
}
