package app.battery.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.battery.databinding.DetailBinding;
import app.fragment.AppHolder;

/**
 * The battery status page: its view model registers the battery receiver for the page's lifecycle, and a battery
 * broadcast reaches the page's figures. The broadcast's action and extra keys are hidden strings ("" here), so every
 * figure reads the one extra the broadcast carries: 57 of 57 is 100 %, 57 tenths of a degree show as 5, 57 mV as 57V (3700 mV as 3.7V).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusFragmentTest {

    @After
    public void forgetApplication() {
        AppHolder.application = null;
    }

    @Test
    public void batteryBroadcastFillsTheStatusPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.application = app;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusFragment fragment = new StatusFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        app.sendBroadcast(new Intent("").putExtra("", 57));
        shadowOf(Looper.getMainLooper()).idle();

        DetailBinding binding = (DetailBinding) fragment.binding;
        assertEquals("100%", binding.hostView.getText().toString());
        assertEquals(57, binding.progressBar.getProgress());
        assertEquals("5", binding.contentTypeView.getText().toString());
        assertEquals("57V", binding.acceptView.getText().toString());

        // a reading over 1000 is in millivolts and shows in volts
        app.sendBroadcast(new Intent("").putExtra("", 3700));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.7V", binding.acceptView.getText().toString());
    }
}
