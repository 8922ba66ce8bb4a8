package app.bitmap;

import android.content.Context;

import app.binding3.AppLauncher;

/** The channel the app runs with, as the app's launcher holds it. */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannel(Context context) {
        return AppLauncher.getInstance().getChannel();
    }
}
