/*
 * Checks the icon widget end to end through the shadow AppWidgetManager: a widget made with the
 * X2Icon provider gets its views, and a click on the icon starts MainActivity. The application
 * start runs first so that the app's component and context are registered, and it is expected to
 * stop with an exception partway. The started intent is then read back from the shadow application
 * and its target and task flags are checked.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.cxt.swwfksl.R;
import com.dalvirio.alias.x2.X2Icon;
import com.torvelia.app.TorveliaApplication;
import com.torvelia.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An icon widget (BaseWidgetProvider), updated through AppWidgetManager: its icon opens the app's launcher activity
 * in a new, cleared task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IconWidgetTest {

    @Test
    public void updatedIconOpensLauncherActivity() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        // The start registers the app's component, and so its context, before it stops at its first log line.
        assertThrows(IllegalArgumentException.class, () ->
                Instrumentation.newApplication(TorveliaApplication.class, context));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // createWidget binds a new widget id to the provider and layout and runs the provider's
        // update, so getViewFor returns the views built there.
        int widgetId = shadowOf(manager).createWidget(X2Icon.class, R.layout.nji);

        View icon = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.u9_);
        // The update must have set a click handler on the icon; performClick then fires it.
        assertTrue(icon.hasOnClickListeners());
        icon.performClick();

        // The shadow application records the start instead of launching anything, so the intent
        // can be read back here.
        Intent started = shadowOf(context).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Only these two flag bits are masked out, so other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
