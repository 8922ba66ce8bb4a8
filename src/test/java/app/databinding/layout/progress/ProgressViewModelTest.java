package app.databinding.layout.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import app.ui.render.options.PlayMode;
import app.ui.render.options.RenderMode;
import app.ui.render.options.RenderOptions;

/**
 * ProgressViewModel: a sequence starts in stroke mode as a video, and its progress is the time
 * elapsed in 100 ms ticks as a share of 5 seconds, in percent, over a first stage of 3 seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressViewModelTest {

    @Test
    public void progressCountsTicksAgainstFiveSeconds() {
        ProgressViewModel viewModel = new ProgressViewModel();
        viewModel.playSequence(PlayMode.ImageReveal);
        shadowOf(Looper.getMainLooper()).idle();

        RenderOptions started = viewModel.getState().getValue();
        assertEquals(RenderMode.Stroke.INSTANCE, started.getMode());
        assertTrue(started.isVideo());
        assertEquals(0, started.getProgress());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(20, viewModel.getState().getValue().getProgress());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(30, viewModel.getState().getValue().getProgress());

        // the first stage lasts 3 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(50, viewModel.getState().getValue().getProgress());
    }
}
