/*
 * Makes a clickable, underlined, colored text span that opens its URL through
 * PromoConfig.openLink, using the activity held by SdkManager's shared instance. If no activity is
 * available when clicked, it posts a ShowPageRunnable to try once more after 500 ms.
 */
package app.promo.banner;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.sdk.core.manager.SdkManager;

public class LinkSpan extends ClickableSpan {

    /**
     * Opened on click, and read by ShowPageRunnable on the delayed path.
     */
    public final String url;
    public final int color;

    /**
     * The promoConfig argument is not stored; only the URL and color are kept.
     */
    public LinkSpan(PromoConfig promoConfig, String s, int color) {
        super();
        this.url = s;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The activity is read at click time, not at construction, so the span uses whichever
        // activity is current.
        Activity activity = SdkManager.getSharedInstance().getActivity();
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 79), app.crypto.Base64Decryptor.decodeString(new byte[]{}, 125) + url + app.crypto.Base64Decryptor.decodeString(new byte[]{}, 235) + activity);
        if (activity != null)
            PromoConfig.openLink(activity, url);
        else
            // No activity yet: try again shortly
            MainThreadHelper.postDelayed2(new ShowPageRunnable(this), 500);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The superclass call applies the paint's default link styling first; the two lines after
        // it override that with this span's color and force underlining.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
