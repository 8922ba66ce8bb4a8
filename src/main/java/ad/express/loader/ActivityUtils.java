/*
 * Returns the activity held by AdManager2, and falls back to the ShellActivity instance when that
 * is null.
 */
package ad.express.loader;

import android.app.Activity;

import app.context.shell.ShellActivity;
import ad.control.AdManager2;

public class ActivityUtils {
    public static Activity getActivity() {
        Activity activity = AdManager2.getInstance().getActivity();
        return activity != null ? activity : ShellActivity.getInstance();
    }
}
