package app.fragment;

import android.app.Application;

/**
 * Static holder for Application context.
 */
public final class AppHolder {
    
    public static Application application;
    public static boolean initialized;
}
