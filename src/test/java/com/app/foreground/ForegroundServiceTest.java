package com.app.foreground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.widget.pin.PinWidgetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The foreground service, started as the widget module starts it (PinWidgetManager.init, through AppLauncher; its
 * caller, FirstActivityInitializer, is still on excluded-sources.txt): its intent goes out by startForegroundService.
 * The service then stops at its first log line in onCreate (the logger's hidden key, see README "Hidden strings"),
 * before it goes foreground with its notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForegroundServiceTest {

    @Test
    public void widgetManagerInitStartsServiceWhichStopsAtLogger() {
        Application context = ApplicationProvider.getApplicationContext();

        PinWidgetManager.getInstance().init(context);

        Intent started = shadowOf(context).getNextStartedService();
        assertNotNull(started);
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class, started);
        assertThrows(IllegalArgumentException.class, controller::create);
        assertNull(shadowOf(controller.get()).getLastForegroundNotification());
    }
}
