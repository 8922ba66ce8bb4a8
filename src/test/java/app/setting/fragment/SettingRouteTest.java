/*
 * Initialises ARouter on the Robolectric application and resolves each settings route to a
 * fragment, checking the fragment's class. Each fragment is then shown in a plain FragmentActivity
 * to confirm its preference screen was built; a second test checks the SettingsFragment factory.
 */
package app.setting.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.alibaba.android.arouter.launcher.ARouter;

import app.settings.more.MoreCardFragment;
import app.settings.more.MoreLcsFragment;
import app.settings.open.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings screens' routes give their fragments, which build their preference screens when shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingRouteTest {

    @Test
    public void settingRoutesGiveTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter has to be initialised before getInstance().build can resolve any path.
        ARouter.init(app);
        Object[][] routes = {
                {"/open/fragment/setting", SettingFragment.class},
                {"/open/fragment/openSetting", SettingsFragment.class},
                {"/open/fragment/setting/more_card", MoreCardFragment.class},
                {"/open/fragment/setting/more_lcs", MoreLcsFragment.class},
        };
        // One host is reused: each replace swaps out the previous screen, so only one preference
        // fragment is attached at a time.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Object[] route : routes) {
            // For a route that names a fragment, navigation returns the fragment instance instead
            // of starting an activity.
            Object fragment = ARouter.getInstance().build((String) route[0]).navigation(app);
            assertTrue((String) route[0], ((Class<?>) route[1]).isInstance(fragment));
            // commitNow runs the fragment's creation synchronously, so getPreferenceScreen is
            // already set when the next line checks it. The cast there requires every listed
            // screen to be a PreferenceFragmentCompat.
            host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, (Fragment) fragment).commitNow();
            assertNotNull(((PreferenceFragmentCompat) fragment).getPreferenceScreen());
        }
    }

    @Test
    public void openSettingFactoryGivesItsScreen() {
        Object fragment = SettingsFragment.newInstance();
        assertTrue(fragment instanceof SettingsFragment);
    }
}
