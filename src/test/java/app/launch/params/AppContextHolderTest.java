package app.launch.params;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The launch parameters read from an activity's intent: a value the extras don't hold keeps its default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppContextHolderTest {

    @Test
    public void missingExtrasKeepTheirDefaults() {
        Intent intent = new Intent().putExtra("other", 1);
        Activity activity = Robolectric.buildActivity(Activity.class, intent).get();

        assertEquals(new AdError2(), AppContextHolderKt.fromActivity(activity));
    }
}
