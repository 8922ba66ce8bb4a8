package app.permission.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.feature.data.usage.databinding.UsageFragmentBinding;
import app.fragment.AppHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data-usage page, hosted as a FragmentActivity adds it (nothing in the program names it: no route or host). It
 * puts the usage detail page into its top container; that page's network monitor asks for the connectivity service
 * by a hidden name (""), gets none, and the page stops there, before its figures or the setup page below are shown
 * (known and documented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UsageHostFragmentTest {

    @After
    public void forgetApplication() {
        AppHolder.application = null;
    }

    @Test
    public void topContainerGetsTheUsageDetailPageWhichStopsAtItsNetworkMonitor() {
        AppHolder.application = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UsageHostFragment page = new UsageHostFragment();

        NullPointerException stop = assertThrows(NullPointerException.class, () ->
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow());
        assertEquals("null cannot be cast to non-null type android.net.ConnectivityManager", stop.getMessage());

        UsageFragmentBinding binding = (UsageFragmentBinding) page.binding;
        Fragment top = page.getChildFragmentManager().findFragmentById(binding.topContainer.getId());
        assertTrue(top instanceof UsageDetailFragment);
        assertSame(binding.topContainer, top.getView().getParent());
    }
}
