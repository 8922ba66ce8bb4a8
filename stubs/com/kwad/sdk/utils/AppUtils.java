// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.utils.AppUtils: app resource look-ups answered from the given context.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public class AppUtils {
    public AppUtils() {}

    public static Resources getResources(Context context) {
        return context == null ? null : context.getResources();
    }

    // Id of the drawable with this name in the app's package, 0 if there is none.
    public static int getDrawableId(Context context, String name) {
        if (context == null || name == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    // The app's launcher icon.
    public static int getAppIconId(Context context) {
        return context == null ? 0 : context.getApplicationInfo().icon;
    }
}
