package app.floatwindow.util;

import android.view.View;

/**
 * Small view helpers of the floating window.
 */
public class AndroidUtils {

    /** The tag a floating window is kept under: its own ("" included, as the manager adds it), "" for none. */
    public static String defaultIfEmpty(String tag) {
        return tag == null ? "" : tag;
    }

    /** Sets the background of the view's child with the given id, when it has one. */
    public static void setViewBackground(View view, int id, int drawableRes) {
        View target = view.findViewById(id);
        if (target != null) {
            target.setBackgroundResource(drawableRes);
        }
    }
}
