package app.ui.state;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the footer view a paged list shows for its load state.
 */
public abstract class LoadStateLoader {

    public abstract View createView(ViewGroup parent, LoadState state);
}
