package app.ui.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The loading page that MainActivity shows: its progress bar and its text follow the page's progress. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LoadingFragment2Test {

    @Test
    public void pageShowsItsProgress() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingFragment2 page = new LoadingFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the progress steps every 20 ms while the page is started
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        int progress = page.getViewModel().getProgress().getValue();
        assertTrue(progress > 0);
        assertEquals(progress, page.binding.progressBar.getProgress());
        assertEquals(host.getString(R.string.loading_progress, progress), page.binding.statusText.getText().toString());
    }
}
