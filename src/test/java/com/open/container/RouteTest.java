/*
 * Initialises ARouter with the test application, navigates by route path, and reads the intent
 * Robolectric recorded to see which activity the path resolves to.
 */
package com.open.container;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A route path that the code registers with @Route reaches its screen, as the start's ARouter.init joins it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouteTest {

    @Test
    public void containerRouteStartsTheContainerActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter must be initialised before getInstance().build is used, or no route table is
        // loaded for the path.
        ARouter.init(app);
        ARouter.getInstance().build("/open/activity/container").navigation(app);
        // Robolectric records the started intent instead of launching the activity, so the
        // component class name can be compared.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());
    }
}
