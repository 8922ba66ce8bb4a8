package ad.express.loader;

import android.app.Activity;

import app.context.shell.ShellActivity;
import ad.control.AdManager;

public class ActivityUtils {
    public static Activity getActivity() {
        Activity activity = AdManager.getInstance().getActivity();
        return activity != null ? activity : ShellActivity.getInstance();
    }
}
