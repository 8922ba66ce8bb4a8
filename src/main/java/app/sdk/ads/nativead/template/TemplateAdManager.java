package app.sdk.ads.nativead.template;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.control.ActivityHost;
import ads.nativead.view.NativeAd;
import app.ads.nativead.template.NativeTemplateView2;

/**
 * Shows a native ad on the splash ad page in the template layout: the ad's template view fills the page
 * (handed to the host's showView), and a bottom row carries the ad's title, description and button text.
 */
public class TemplateAdManager {
    private final Activity activity;
    private final NativeAd nativeAd;
    private final NativeTemplateView2 adView;
    private LinearLayout bottomView;

    public TemplateAdManager(Activity activity, NativeAd nativeAd) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.adView = new NativeTemplateView2(activity, nativeAd);
    }

    public void showAd(ActivityHost activityHost) {
        adView.showAd(activityHost);
    }

    public void closeAd() {
        adView.closeAd();
        if (bottomView != null) {
            bottomView.removeAllViews();
        }
    }

    /** The row under the ad: title, description and the action button; a tap on it counts as a click on the ad. */
    public View getBottomView() {
        if (bottomView == null) {
            bottomView = new LinearLayout(activity);
            bottomView.setOrientation(LinearLayout.VERTICAL);
            bottomView.setGravity(Gravity.CENTER_HORIZONTAL);
            if (nativeAd != null) {
                addText(nativeAd.getTitle());
                addText(nativeAd.getDesc());
                addText(nativeAd.getButtonText());
            }
            bottomView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adView.onClick();
                }
            });
        }
        return bottomView;
    }

    private void addText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        bottomView.addView(textView);
    }
}
