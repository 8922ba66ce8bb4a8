package app.pag.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The PAG package's host page: it looks up the fragment it hosts by a route, and closes its activity when none is
 * found. Nothing in the build names it, so it is hosted here by a plain activity, as the single-fragment page would
 * host it by name; its child's route is a hidden string (""), which finds no fragment, so the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HostFragmentTest {

    @Test
    public void pageClosesWhenItsFragmentIsNotFound() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HostFragment()).commitNow();

        assertTrue(host.isFinishing());
    }
}
