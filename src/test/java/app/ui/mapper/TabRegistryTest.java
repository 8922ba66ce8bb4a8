package app.ui.mapper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.mapper.tab.BaseTabProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * TabRegistry: in a safe environment (the device check's stand-in answers "safe") only tabs of type 2 are left out,
 * so the four main tabs all show, in their order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TabRegistryTest {

    @Test
    public void safeEnvironmentShowsTheMainTabsInOrder() {
        List<Integer> types = new ArrayList<>();
        for (BaseTabProvider tab : TabRegistry.Companion.getInstance().getVisibleItems()) {
            types.add(tab.getType());
        }
        assertEquals(Arrays.asList(10088, 30002, 30003, 10086), types);
    }
}
