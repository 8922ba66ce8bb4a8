package com.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;

import app.module.page.single.launch.params.LaunchParams;
import app.module.page.single.launch.params.LaunchParamsFactory;
import app.ui.common.core.navigation.PageLauncherKt;
import app.ui.render.options.PlayMode;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The single-fragment page (in the manifest) is opened as the PAG page opens its next page: {@code openActivity} with
 * the fragment's name, the mode's background colour and the fragment's extras. The page gets its parameters from its
 * intent; it then stops at its binding, whose inflate method its base looks up by a hidden name (""), before its title
 * bar and fragment are set (known and documented).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SingleFragmentActivityTest {

    @Test
    public void openedPageReadsItsFragmentAndColoursThenStopsAtItsBinding() {
        Application app = RuntimeEnvironment.getApplication();
        PlayMode mode = PlayMode.SignalConfig;
        PageLauncherKt.openActivity(app, "app.ui.status.LoadingFragment2", mode.getColor(), Color.BLACK, params -> {
            params.getExtras().putSerializable("mode", mode);
            return Unit.INSTANCE;
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SingleFragmentActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SingleFragmentActivity> controller =
                Robolectric.buildActivity(SingleFragmentActivity.class, started);
        assertThrows(UninitializedPropertyAccessException.class, controller::create);
        SingleFragmentActivity page = controller.get();

        LaunchParams params = LaunchParamsFactory.create(page);
        assertEquals("app.ui.status.LoadingFragment2", params.getFragmentName());
        assertEquals(Color.BLACK, params.getBackgroundColor());
        assertEquals(mode, page.getIntent().getSerializableExtra("mode"));
    }
}
