package app.event.toast;

import android.content.Context;

/** dp/px conversions by the display density of the given context. */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** A size in px given back in dp, as the ad SDKs take the slot size. */
    public static int convertSize(Context context, float px) {
        return px2dip(context, px);
    }
}
