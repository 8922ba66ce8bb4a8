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
}
