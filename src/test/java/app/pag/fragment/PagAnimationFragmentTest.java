package app.pag.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.FragmentActivity;

import app.databinding.shape.PagBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The PAG animation page: it starts its activity's progress model for the mode its intent names (the default here:
 * the extra's key is a hidden string) and moves its animation to the model's progress. Nothing in the build opens it,
 * so it is hosted here by a plain activity, as the single-fragment page would host it by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagAnimationFragmentTest {

    @Test
    public void animationFollowsTheProgressOfTheSequence() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagAnimationFragment page = new PagAnimationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // one second of the five that the progress counts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        PagBinding binding = page.binding;
        assertEquals(0.2, binding.pagView.getProgress(), 0.001);
    }
}
