/*
 * Lets one OnPositionClick handler serve many views, with each view wrapped in its own listener
 * carrying its own index.
 */
package app.ui.click;

import android.view.View;

// Forwards a click together with the position given at construction.
public final class PositionClickListener implements View.OnClickListener {
    public final OnPositionClick listener;
    public final int position;

    public PositionClickListener(OnPositionClick listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Passes the position fixed at construction, not one read at click time; a null listener
        // throws here, on the click itself.
        listener.onPositionClick(position, view);
    }

    public interface OnPositionClick {
        void onPositionClick(int position, View view);
    }
}
