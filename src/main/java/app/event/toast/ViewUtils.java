/*
 * Static helpers for detaching and hiding views and for reading the screen's orientation, size
 * class and full-screen flag. removeView and detach forward to removeFromParent, and isHorizontal
 * forwards to isLandscape.
 */
package app.event.toast;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** Small view and screen helpers of the ad views. */
public class ViewUtils {

    public static void removeFromParent(View view) {
        // A null view, or one with no ViewGroup parent, is left untouched.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeView(View view) {
        removeFromParent(view);
    }

    public static void detach(View view) {
        removeFromParent(view);
    }

    public static void hide(View view) {
        if (view != null) {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }

    /** Paints the view's background in the given colour. */
    public static void applyColor(View view, int color) {
        // Requires a non-null view.
        view.setBackgroundColor(color);
    }

    public static boolean isLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isHorizontal(Context context) {
        return isLandscape(context);
    }

    public static boolean isPortrait(Context context) {
        // A null context makes both isPortrait and isLandscape false. Any non-landscape
        // orientation, including undefined, counts as portrait.
        return context != null && !isLandscape(context);
    }

    public static boolean isTablet(Context context) {
        // The mask isolates the size bits, so LARGE and XLARGE count as tablets, while SMALL and
        // NORMAL do not.
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isFullScreen(Activity activity) {
        // Reads only the window's FLAG_FULLSCREEN bit.
        return activity != null && (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
