package app.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.appwidget.AppWidgetManager;

import androidx.test.core.app.ApplicationProvider;

import app.init.sdk.SdkInitializer;
import app.widget.dispatch.WidgetRouter;

import com.cxt.swwfksl.R;
import com.torvelia.app.TorveliaApplication;
import com.widget.DefaultWidgetHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK module's initialiser registers its icon widgets with the widget router in the main process; the router finds
 * a registered widget by its key (a hidden string, so "") and asks the widget host whether it is on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitializerWidgetTest {

    @Test
    public void registeredWidgetIsSeenOnceOnHomeScreen() throws Exception {
        Application context = ApplicationProvider.getApplicationContext();
        // The start registers the app's component, and so its context, before it stops at its first log line.
        assertThrows(IllegalArgumentException.class, () ->
                Instrumentation.newApplication(TorveliaApplication.class, context));

        new SdkInitializer().onAppCreatedWithFlag(context, true);
        assertFalse(WidgetRouter.INSTANCE.hasWidgets(context, ""));

        shadowOf(AppWidgetManager.getInstance(context)).createWidget(DefaultWidgetHandler.class, R.layout.nji);
        assertTrue(WidgetRouter.INSTANCE.hasWidgets(context, ""));
    }
}
