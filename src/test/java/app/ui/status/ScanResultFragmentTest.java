/*
 * Checks that the scan result page keeps its result view hidden once it is shown, and reveals it
 * when the page's container gets a click.
 */
package app.ui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.fragment.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scan result page: its result stays hidden until the page's container is tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ScanResultFragmentTest {

    @Test
    public void tapOnTheContainerShowsTheResult() {
        // The shared application holder is filled before the page is added, because the page is
        // created and laid out right after in the same test.
        AppHolder.application = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ScanResultFragment page = new ScanResultFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling the main looper runs the work the page posted while starting, so the checks see
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();

        // Not VISIBLE covers both GONE and INVISIBLE, so the check does not depend on how the page
        // hides the result.
        assertNotEquals(View.VISIBLE, page.binding.resultView.getVisibility());
        page.binding.container.performClick();
        assertEquals(View.VISIBLE, page.binding.resultView.getVisibility());
    }
}
