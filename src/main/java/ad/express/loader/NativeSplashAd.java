/*
 * Shows a native splash ad in an inflated overlay. showSplash attaches the layout with a promo
 * banner and a running countdown while hiding the ad controls. bindAdView later fills in the ad
 * image and registers the layout with the SDK, and dismiss tears it down. rootLayout is the shared
 * state that orders these calls: showSplash refuses while it is set, bindAdView does nothing while
 * it is null, and dismiss clears it. Show, click and close events go to adModel when one is set,
 * or are reported against slotId otherwise.
 */
package ad.express.loader;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cxt.swwfksl.R;
import com.tortarel.countdown.CircleCountdownView;
import com.cynoria.headline.HeadlineAdAdapter;
import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.event.toast.ViewUtils;
import app.promo.banner.PromoConfig;
import app.sdk.core.manager.SdkManager;

public class NativeSplashAd {
    /**
     * Non-null only between showSplash and dismiss, and it gates both showSplash and bindAdView.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout splashBgLayout;
    public ImageView logoImage;
    public ImageView coverImage;
    public CircleCountdownView skipButton = null;
    public ImageView fallbackImage;
    public ImageView mainImage;
    public ImageView tagImage;
    public ImageView appIconView;
    public TextView appNameText;
    /**
     * Captured in showSplash and read by bindAdView to choose the sized, centred layout over the
     * fallback image.
     */
    public boolean isFullScreen;
    /**
     * When null, show, click and close are reported by slotId through AdRequest.reportEvent
     * instead.
     */
    public AdRequest adModel = null;
    public String slotId;
    /**
     * Set when the SDK reports the ad shown and reset by dismiss.
     */
    public boolean adShown = false;

    /**
     * Holds the most recently constructed object, because the constructor overwrites it, so
     * getInstance returns whichever was built last.
     */
    public static NativeSplashAd instance;

    public NativeSplashAd() {
        instance = this;
    }

    public static NativeSplashAd getInstance() {
        if (instance == null) new NativeSplashAd();
        return instance;
    }

    public final boolean showSplash(Activity activity, ActivityHost activityHost) {
        // A splash is already attached, so a second call returns false without inflating another
        // layout.
        if (rootLayout != null) return false;
        isFullScreen = ViewUtils.isFullScreen(activity);
        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.tt_native_splash, null);
        if (activityHost != null) {
            activityHost.showView(rootLayout, Base64Decryptor.decodeString(new byte[]{}, 33));
        } else {
            // With no host, the layout fills the container AdManager finds, using MATCH_PARENT
            // (-1) for width and height.
            AdManager.getInstance().findContainer(Base64Decryptor.decodeString(new byte[]{}, 157)).addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
        }
        splashBgLayout = rootLayout.findViewById(R.id.tt_native_splash_bg);

        View banner = PromoConfig.getInstance().createView(SdkManager.getSharedInstance().getCurrentActivity(), false);
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 121) + (rootLayout == null) + Base64Decryptor.decodeString(new byte[]{}, 70) + (banner == null));
        splashBgLayout.addView(banner);

        logoImage = rootLayout.findViewById(R.id.f8w);
        coverImage = rootLayout.findViewById(R.id.mp9);
        skipButton = rootLayout.findViewById(R.id.gs3);
        fallbackImage = rootLayout.findViewById(R.id.fgl);
        mainImage = (ImageView) rootLayout.findViewById(R.id.lrn);
        tagImage = (ImageView) rootLayout.findViewById(R.id.q94);
        appIconView = (ImageView) rootLayout.findViewById(R.id.jiw);
        appNameText = (TextView) rootLayout.findViewById(R.id.tv_app_name);
        // When the countdown runs out, the splash dismisses itself with showAdIfLoaded set to
        // true.
        skipButton.setCountDownTimerListener(new CircleCountdownView.CountdownListener() {
            @Override
            public void onFinish() {
                dismiss(true);
            }
        });
        skipButton.setOnClickListener(new ActionClickListener(this));
        skipButton.startCountdown();
        skipButton.bringToFront();
        // The skip button, cover and logo stay hidden until bindAdView makes them visible, even
        // though the countdown is already running.
        skipButton.setVisibility(View.INVISIBLE);
        coverImage.setVisibility(View.INVISIBLE);
        logoImage.setVisibility(View.INVISIBLE);
        return true;
    }

    public final void bindAdView(Activity activity, TTNativeAd ad, Bitmap bitmap) {
        // Returns quietly if the splash was dismissed, or never shown, before the ad image
        // arrived.
        if (rootLayout == null) return;
        skipButton.startCountdown();
        skipButton.bringToFront();
        // Landscape or square images in full screen get a centred frame 90% of the screen wide.
        // For example, a 1080-pixel screen gives width 972, and a 1280x720 bitmap then gets height
        // 720*972/1280 = 546 after integer division. All other images go to the fallback view.
        if (isFullScreen && bitmap.getHeight() <= bitmap.getWidth()) {
            rootLayout.setBackgroundResource(R.drawable.gqa);
            WindowManager manager = activity.getWindowManager();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(displayMetrics);
            int width = 9 * displayMetrics.widthPixels / 10;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, bitmap.getHeight() * width / bitmap.getWidth());
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT.
            params.addRule(13);
            mainImage.setLayoutParams(params);
            mainImage.setImageBitmap(bitmap);
            tagImage.setVisibility(View.VISIBLE);

            PackageManager packageManager = null;
            ApplicationInfo applicationInfo = null;
            try {
                packageManager = activity.getPackageManager();
                applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // the app's own package is always installed
            }
            Drawable drawable = packageManager.getApplicationIcon(applicationInfo);
            Bitmap b;
            // Adaptive icons (API 26 and later) are not BitmapDrawables, so they are drawn onto a
            // new ARGB_8888 bitmap at their intrinsic size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
                b = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(b);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else {
                b = ((BitmapDrawable) drawable).getBitmap();
            }
            appIconView.setImageBitmap(b);

            PackageManager labelManager = activity.getPackageManager();
            ApplicationInfo labelInfo = null;
            try {
                labelInfo = labelManager.getApplicationInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // the app's own package is always installed
            }
            appNameText.setText(labelManager.getApplicationLabel(labelInfo).toString());
        } else {
            fallbackImage.setImageBitmap(bitmap);
        }
        // Hides the promo background and reveals the controls that showSplash left invisible.
        splashBgLayout.setVisibility(View.INVISIBLE);
        coverImage.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.VISIBLE);
        skipButton.setVisibility(View.VISIBLE);

        // rootLayout is both the container and the clickable view, so a tap anywhere on the splash
        // counts as an ad click.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // adModel here is the outer field, read when the click happens rather than when
                // the listener is registered.
                handleClick(NativeSplashAd.this, adModel);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                handleClick(NativeSplashAd.this, adModel);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                NativeSplashAd splashAd = NativeSplashAd.this;
                AdRequest adModel2 = splashAd.adModel;
                AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 193));
                splashAd.adShown = true;
                // Without an adModel, the show is reported against slotId.
                if (adModel2 != null) {
                    adModel2.notifyShown();
                } else {
                    AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 139), AdRequest.AdEventType.SHOW, splashAd.slotId);
                }
                AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 51));
            }
        });
    }

    public final void dismiss(boolean showAdIfLoaded) {
        if (adModel != null) {
            // When true, the request is shown; otherwise it is closed with empty strings. Either
            // way, it is then released.
            if (showAdIfLoaded) {
                adModel.show();
            } else {
                adModel.close("", "");
            }
            adModel.release();
        } else {
            AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 127), AdRequest.AdEventType.CLOSE, slotId);
        }
        adShown = false;
        ViewUtils.removeFromParent(rootLayout);
        if (skipButton != null) {
            skipButton.cancelCountdown();
        }
        // Clearing rootLayout lets a later showSplash run again and makes a late bindAdView a
        // no-op.
        rootLayout = null;
    }

    /**
     * Both click callbacks in bindAdView route here. It forwards to adModel.onClick when one is
     * given, and otherwise reports a CLICK for the splash's slotId.
     */
    public static void handleClick(NativeSplashAd splashAd, AdRequest adModel) {
        AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 77));
        if (adModel != null) {
            adModel.onClick();
        } else {
            AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 165), AdRequest.AdEventType.CLICK, splashAd.slotId);
        }
    }
}
