package app.promo.banner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The promo settings the ad views follow, read from the SDK config (ConfigPayload): how many promo
 * images go with an ad, the banner mode, the promo view shown under splash ads, and opening a promo link.
 */
public class PromoConfig {

    private static final PromoConfig INSTANCE = new PromoConfig();

    public static PromoConfig getInstance() {
        return INSTANCE;
    }

    public int getImageCount() {
        return ConfigPayload.getMaxImages();
    }

    public int getBannerMode() {
        return ConfigPayload.getSourceType();
    }

    /** The promo line shown with a splash ad; null when there is no activity to show it in. */
    public View createView(Activity activity, boolean closable) {
        if (activity == null) {
            return null;
        }
        TextView view = new TextView(activity);
        view.setGravity(Gravity.CENTER);
        view.setText(ConfigPayload.getButtonText());
        if (closable && ConfigPayload.getShowClose() == 1) {
            view.setOnClickListener(v -> v.setVisibility(View.GONE));
        }
        return view;
    }

    public static void openLink(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** The orientation the promo dialog takes: the one the activity under it asks for. */
    public int getOrientation() {
        return com.velraria.identity.DeviceInfo.getOrientation();
    }

    /** Full screen and immersive bars on the activity's window, as the SDK config asks. */
    public void applyWindowFlags(Activity activity) {
        if (ConfigPayload.getFullscreen() == 1) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (ConfigPayload.getImmersive() == 1) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
