package app.system.bar;

import androidx.fragment.app.Fragment;

/** The status-bar settings of one fragment's page. */
public class TagFragmentHolder {

    public final StatusBarConfig statusBarConfig;

    public TagFragmentHolder(Fragment fragment) {
        statusBarConfig = new StatusBarConfig(fragment);
    }
}
