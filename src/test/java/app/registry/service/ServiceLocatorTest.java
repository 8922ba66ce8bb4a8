package app.registry.service;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.analytics2.AnalyticsServiceImpl;
import app.bridge.ModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The modules registry hands the program its @ServiceImpl services by their interfaces: the ad and Kuaishou
 * reporters reach the analytics service through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ServiceLocatorTest {

    @Test
    public void theServiceImplClassesAreFoundByTheirInterfaces() {
        assertTrue(ServiceLocator.executorField instanceof AnalyticsServiceImpl);
        assertTrue(ServiceLocator.moduleLifecycle instanceof ModuleService);
    }
}
