package app.system.bar;

import androidx.fragment.app.Fragment;

/** Headless fragment that keeps its page's status-bar settings for as long as the page lives. */
public class TagHolderFragment extends Fragment {

    public TagFragmentHolder listenerHolder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listenerHolder = null;
    }
}
