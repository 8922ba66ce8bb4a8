package app.ui.status;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cxt.swwfksl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The loading page that MainActivity shows: its progress bar and its text follow the page's progress, which ends at 100. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class LoadingFragment2Test {

    @Test
    public void pageShowsItsProgress() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingFragment2 page = new LoadingFragment2();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        int progress = page.getViewModel().getProgress().getValue();
        assertEquals(progress, page.binding.progressBar.getProgress());
        assertEquals(host.getString(R.string.loading_progress, progress), page.binding.statusText.getText().toString());
        // a later step of the page's progress reaches the bar too
        page.getViewModel().getProgress().setValue(progress + 1);
        assertEquals(progress + 1, page.binding.progressBar.getProgress());
        // the page's own progress runs on, 20 ms a step (its delay keeps real time), and ends at 100
        long end = System.currentTimeMillis() + 20_000;
        while (page.binding.progressBar.getProgress() < 100 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, page.binding.progressBar.getProgress());
        assertEquals(host.getString(R.string.loading_progress, 100), page.binding.statusText.getText().toString());
    }

    @Test
    public void progressRunsOnAfterTheHostIsRecreated() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoadingFragment2()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // a rotation destroys the page while its progress runs; the page made again keeps the same view model
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        LoadingFragment2 page = (LoadingFragment2) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        long end = System.currentTimeMillis() + 20_000;
        while (page.binding.progressBar.getProgress() < 100 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, page.binding.progressBar.getProgress());
    }
}
