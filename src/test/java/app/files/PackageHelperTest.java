/*
 * A synthetic package is registered with Robolectric's shadow package manager using a PackageInfo
 * whose versionName is never set, then PackageHelper is asked for that package's version name.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** PackageHelper: the version name of an installed package whose manifest names none is empty. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageHelperTest {

    @Test
    public void versionNameOfPackageWithoutOneIsEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.noversion";
        info.applicationInfo = new ApplicationInfo();
        // Gets the same package name as the PackageInfo, so both describe one package.
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);

        // An unset version name comes back as an empty string, not null.
        assertEquals("", PackageHelper.INSTANCE.getVersionName(app, "org.example.noversion"));
    }
}
