package app.ui.handler;

import app.ui.state.LoadState;

/**
 * Load state of a paged list: a new page is asked for (through the listener) when loading starts.
 */
public class LoadStateHolder {

    public LoadState loadState = LoadState.Complete;

    private Runnable onLoadListener;

    public void setOnLoadListener(Runnable onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void startLoading() {
        if (loadState == LoadState.Loading) {
            return;
        }
        loadState = LoadState.Loading;
        if (onLoadListener != null) {
            onLoadListener.run();
        }
    }
}
