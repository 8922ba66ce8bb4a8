/*
 * Singleton that reports the screen width in pixels, using system Resources instead of the app's
 * own Resources.
 */
package app.binding.layout.screen;

import android.content.res.Resources;

public final class ScreenMetrics {

    public static final ScreenMetrics INSTANCE = new ScreenMetrics();

    private ScreenMetrics() {
    }

    public final int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
