package app.floatwindow.util;

import android.text.TextUtils;
import android.view.View;

/**
 * Small view helpers of the floating window.
 */
public class AndroidUtils {

    /** The tag of a floating window added without one. */
    public static final String DEFAULT_TAG = "default_float_window";

    public static String defaultIfEmpty(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    /** Sets the background of the view's child with the given id, when it has one. */
    public static void setViewBackground(View view, int id, int drawableRes) {
        View target = view.findViewById(id);
        if (target != null) {
            target.setBackgroundResource(drawableRes);
        }
    }
}
