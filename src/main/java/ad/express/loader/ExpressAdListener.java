/*
 * Receives the interaction and render callbacks of a native express ad and passes them to the
 * owning AdRequest. Clicks and shows go to the request, and shows also go to Inspent.tjShowEvent.
 * Render failures are reported with the error code as text. On render success, unless the request
 * is closed or the settings flag is on, the view is shown through the ActivityHost or, without
 * one, added to the current activity. The request is then marked rendered and the view is cached
 * under its trace id.
 */
package ad.express.loader;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import app.sdk.core.manager.SdkManager;
import app.promo.banner.PromoConfig;
import app.bitmap.AppLog2;
import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import FormatPackage.ParamBuilder;
import app.crypto.Base64Decryptor;
import com.cynoria.headline.HeadlineAdAdapter;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cxt.swwfksl.R;
import com.strings.codec.runtime.StringDecoder;

public class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final AdRequest request;
    public final ActivityHost host;
    /**
     * Shared cache whose expressViews map keeps each successfully displayed view, keyed by the
     * request's trace id.
     */
    public final ExpressAdCache cache;

    public ExpressAdListener(ExpressAdCache cache, AdRequest request, ActivityHost host) {
        this.cache = cache;
        this.request = request;
        this.host = host;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 164) + type);
        this.request.onClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 98) + type);
        this.request.onShown();
        Inspent.tjShowEvent(this.request);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        String tag = HeadlineAdAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        ParamBuilder.appendFormatted(new byte[]{}, 91, builder, code);
        AppLog2.logDebug2(tag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 183)).append(msg).toString());
        // The numeric code is passed as text, so code 40006 is reported as "40006" together with
        // the SDK message.
        this.request.reportFailure(String.valueOf(code), msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 78) + width + Base64Decryptor.decodeString(new byte[]{}, 217) + height);
        // A request that is already closed gets nothing attached, so a render arriving after
        // closing leaves the screen and the cache untouched.
        if (this.request.getState() == AdRequest.STATE_CLOSED) {
            return;
        }
        // Needs SdkManager to hold a current activity at this point, because toString and getClass
        // are called on it directly.
        Activity activity = SdkManager.getSharedInstance().getCurrentActivity();
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 110) + activity.toString() + StringDecoder.decryptString(new byte[]{}, 112) + activity.getClass().getName());
        // While the settings flag is on, a successful render becomes a failure with an empty code,
        // and the view is neither shown nor cached.
        if(AdManager.getSettings().isEnabled()){
            request.reportFailure("", StringDecoder.decryptString(new byte[]{}, 4));
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 161));
            return;
        }

        // These bottom-centered wrap-content params serve both the wrapper layout and the
        // addContentView fallback.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        view.setId(R.id.oug);
        FrameLayout layout = new FrameLayout(SdkManager.getSharedInstance().getCurrentActivity());
        boolean bHostOK = false;
        if (host != null) {
            // Wrap the ad in a bottom-centered container only when no promo images are configured
            if (PromoConfig.getInstance().getImageCount() == 0) {
                layout.addView(view, params);
                host.showView(layout, Base64Decryptor.decodeString(new byte[]{}, 156));
            } else {
                // With promo images present, the bare view goes to the host, so the params apply
                // only in the wrapper case.
                host.showView(view, StringDecoder.decryptString(new byte[]{}, 17));
            }
            bHostOK = true;
        }
        // Without a host, the view is attached straight to the current activity's content at the
        // bottom center.
        if (!bHostOK) {
            SdkManager.getSharedInstance().getCurrentActivity().addContentView(view, params);
        }

        // Marking and caching run on both display paths, and only after the view has been
        // attached.
        request.markRendered();
        cache.expressViews.put(this.request.getTraceId(), view);
    }
}
