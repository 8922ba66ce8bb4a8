package app.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat app id the Baidu adapter waits for: a callback registered before the id is known gets it once when
 * it is set; one registered afterwards gets it at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgentManagerTest {

    @Test
    public void wxConfigCallbacksWaitForTheAppIdAndGetItOnce() {
        AgentManager manager = new AgentManager();
        List<String> early = new ArrayList<>();
        manager.registerWxConfigCallback(early::add);
        assertEquals(0, early.size());

        manager.setWxAppid("wx-app");
        manager.setWxAppid("wx-app");
        assertEquals(1, early.size());
        assertEquals("wx-app", early.get(0));

        List<String> late = new ArrayList<>();
        manager.registerWxConfigCallback(late::add);
        assertEquals(1, late.size());
    }
}
