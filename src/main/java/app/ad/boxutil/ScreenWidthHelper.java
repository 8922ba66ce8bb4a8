package app.ad.boxutil;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen width in dp, the size express ads are asked for when the request names none. */
public final class ScreenWidthHelper {

    private ScreenWidthHelper() {
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density);
    }
}
