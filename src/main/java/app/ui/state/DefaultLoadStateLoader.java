/*
 * Each call builds a new spinner whose visibility is fixed from the given state, so a later state
 * change needs a new view.
 */
package app.ui.state;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * The default footer: a spinner while loading, nothing otherwise.
 */
public class DefaultLoadStateLoader extends LoadStateLoader {

    @Override
    public View createView(ViewGroup parent, LoadState state) {
        ProgressBar progress = new ProgressBar(parent.getContext());
        progress.setVisibility(state == LoadState.Loading ? View.VISIBLE : View.GONE);
        return progress;
    }
}
