package app.core.common.view.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Makes the loading view shown in an ad container while the ad loads: a spinner in the middle of
 * a full-size frame.
 */
public class LoadingViewFactory {
    private static final LoadingViewFactory INSTANCE = new LoadingViewFactory();

    public static LoadingViewFactory getInstance() {
        return INSTANCE;
    }

    /**
     * @param clickable whether the loading view takes the touches meant for the views under it
     */
    public View createView(Context context, boolean clickable) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.setClickable(clickable);
        ProgressBar progressBar = new ProgressBar(context);
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }
}
