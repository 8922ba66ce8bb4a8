package app.setting.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings screen's route gives its fragment, which builds its preference screen when shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingRouteTest {

    @Test
    public void settingRouteGivesTheSettingsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        Object fragment = ARouter.getInstance().build("/open/fragment/setting").navigation(app);
        assertTrue(fragment instanceof SettingFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (SettingFragment) fragment).commitNow();
        assertNotNull(((SettingFragment) fragment).getPreferenceScreen());
    }
}
