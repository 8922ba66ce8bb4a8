/*
 * Shows a full-screen splash ad built from a single native ad unit: loadAd puts a splash layout
 * over the current activity, starts a countdown and requests one ad. When the ad arrives, its
 * image URL is loaded into a bitmap, and showNativeAd puts the bitmap into the splash, binds the
 * ad to its container and listens for click, exposure and error events. Every end path goes
 * through finishAd, which reports success or error, releases the callback and calls dismiss to
 * remove the layout. The code shares state through the static instance, the isExposed flag set on
 * exposure and read when the countdown is tapped, and splashContainer, which must be set by
 * showSplash before showNativeAd can draw anything.
 */
package ad.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.event.toast.ViewUtils;
import app.image.ImageLoader;
import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.open.CountDownView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import FormatPackage.ParamBuilder;

/**
 * 闪屏广告
 */
public class SplashAdManager {

    /**
     * The last constructed manager; the constructor replaces it each time.
     */
    private static SplashAdManager instance;
    private String placementId;
    private RelativeLayout splashBackground;
    private LinearLayout splashContainer;
    private CountDownView countDownView;
    private ImageView verticalImage;
    private ImageView horizontalImage;
    /**
     * When null, event methods fall back to AdRequest.reportEvent with the placement id instead of
     * calling back.
     */
    private AdRequest adCallback = null;
    /**
     * Set by loadAd and cleared by dismiss, so it is true from the ad request until the splash is
     * removed.
     */
    public boolean isLoading = false;
    /**
     * Becomes true in onADExposed and is passed as the success flag when the countdown view is
     * tapped, so tapping before exposure ends the splash as a failure.
     */
    private boolean isExposed = false;
    private boolean isHorizontal;

    public SplashAdManager() {
        instance = this;
    }

    /**
     * Lets the user skip by tapping the countdown; the result counts as success only if the ad has
     * already been exposed.
     */
    private void setupClickListener() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAd(isExposed);
            }
        });
    }

    /**
     * Inflates the splash layout, adds it on top of the activity's content at full width and
     * height, and caches its views, which later methods use without checking for null.
     */
    private void showSplash(Activity activity) {
        isHorizontal = ViewUtils.isHorizontal(activity);
        View view;
        // The vertical layout is used in both orientations; orientation only decides which of its
        // two image views gets the bitmap.
        splashContainer = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.gdt_native_rendere_splash_vertical, null);
        view = splashContainer;
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        splashBackground = view.findViewById(R.id.tt_native_splash_bg);
        countDownView = view.findViewById(R.id.xwl);
        verticalImage = view.findViewById(R.id.fgl);
        horizontalImage = view.findViewById(R.id.lrn);
        countDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onTick() {

                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 221), StringDecoder.decryptString(new byte[]{}, 252));
            }

            @Override
            public void onFinish() {
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 110), Base64Decryptor.decodeString(new byte[]{}, 1));
                // When the countdown runs out the splash ends as a success, whether or not an ad
                // was shown.
                finishAd(true);
            }
        });
        setupClickListener();
    }

    /**
     * Static accessor that the anonymous listeners use to read the callback from the outer
     * instance.
     */
    public static AdRequest getAdCallback(SplashAdManager instance) {
        return instance.adCallback;
    }

    /**
     * Draws a loaded ad into the splash. It does nothing once dismiss has cleared splashContainer,
     * so an image that arrives after the splash has ended is dropped.
     */
    private void showNativeAd(final NativeUnifiedADData ad, Bitmap bitmap) {
        if (splashContainer == null) {
            return;
        }
        countDownView.start();
        countDownView.bringToFront();
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 117), StringDecoder.decryptString(new byte[]{}, 63) + isHorizontal);
        // For example, in landscape isHorizontal is true and the bitmap goes into horizontalImage,
        // while verticalImage stays empty but stays clickable.
        ImageView splashImageView = isHorizontal ? horizontalImage : verticalImage;
        splashImageView.setImageBitmap(bitmap);
        // Hides the background placeholder now that the ad image covers it.
        splashBackground.setVisibility(View.INVISIBLE);
        // Taps on the ad container, on either image view or on the view v3h all count as ad clicks
        // once they are bound to the ad below.
        List<View> clickableViews = new ArrayList<>();
        NativeAdContainer nativeAdContainer = splashContainer.findViewById(R.id.bc3);
        clickableViews.add(nativeAdContainer);
        clickableViews.add(horizontalImage);
        clickableViews.add(verticalImage);
        clickableViews.add(splashContainer.findViewById(R.id.v3h));
        if (adCallback != null) {
            adCallback.onRenderStart();
        }
        AdManager mAdManager = AdManager.getInstance(); // 从管理器获取Activity
        // Binding uses the activity held by AdManager, the same activity that showSplash used for
        // the layout.
        ad.bindAdToView(mAdManager.getActivity(), nativeAdContainer, null, clickableViews);
        ad.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADClicked() {
                if (getAdCallback(SplashAdManager.this) != null) {
                    getAdCallback(SplashAdManager.this).onClick();
                } else {
                    AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 123), AdRequest.AdEventType.CLICKED, getPlacementId(SplashAdManager.this));
                }
            }

            @Override
            public void onADError(AdError error) {
                if (getAdCallback(SplashAdManager.this) != null) {
                    getAdCallback(SplashAdManager.this).onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADExposed() {
                // The flag is recorded before the callback runs, so a later tap on the countdown
                // finishes as a success.
                setExposed(SplashAdManager.this, true);
                if (getAdCallback(SplashAdManager.this) != null) {
                    getAdCallback(SplashAdManager.this).onExpose();
                } else {
                    AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 214), AdRequest.AdEventType.EXPOSED, getPlacementId(SplashAdManager.this));
                }
            }

            @Override
            public void onADStatusChanged() {

            }

        });
    }

    /**
     * Static bridge from the image-load callback into the private showNativeAd.
     */
    public static void onImageLoaded(SplashAdManager instance, NativeUnifiedADData ad, Bitmap bitmap) {
        instance.showNativeAd(ad, bitmap);
    }

    public static void finishAd(SplashAdManager instance, boolean success) {
        instance.finishAd(success);
    }

    /**
     * On success it reports onSuccess and resets isExposed; on failure it reports onError with
     * empty code and message. In both cases it releases the callback, and it dismisses the splash
     * even when there is no callback.
     */
    private void finishAd(boolean success) {
        if (adCallback != null) {
            if (success) {
                adCallback.onSuccess();
                this.isExposed = false;
            } else {
                adCallback.onError("", "");
            }
            adCallback.release();
        }
        dismiss();
    }

    /**
     * Creates a manager only when none exists; the constructor stores itself in instance, so the
     * new object is returned.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    public static boolean isExposed(SplashAdManager instance) {
        return instance.isExposed;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static boolean setExposed(SplashAdManager manager, boolean exposed) {
        manager.isExposed = exposed;
        return exposed;
    }

    public static String getPlacementId(SplashAdManager instance) {
        return instance.placementId;
    }

    /**
     * Order matters: showSplash must run first so that countDownView exists for the calls at the
     * end, and placementId is stored before the request so the listener callbacks can report it.
     */
    public void loadAd(final String placementId, String appId, String config) {
        this.isLoading = true;
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 154), StringDecoder.decryptString(new byte[]{}, 126));
        GdtSdkInitializer.initSdk(appId);
        showSplash(AdManager.getInstance().getActivity());
        this.placementId = placementId;
        new NativeUnifiedAD(AdManager.getInstance().getApplication(), placementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 179), Base64Decryptor.decodeString(new byte[]{}, 230));
                // A null or empty result, or a null first entry, ends the splash as a failure;
                // only the first ad is used.
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    finishAd(false);
                    return;
                }
                AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 23), AdRequest.AdEventType.LOADED, placementId);

                final NativeUnifiedADData ad = ads.get(0);

                String imgUrl;
                // Prefers the main image URL and falls back to the first entry of the image list;
                // for example, with no main URL and a list of "a", "b", the code loads "a". If
                // neither is available, the splash fails.
                if (ad.getImgUrl() != null) {
                    imgUrl = ad.getImgUrl();
                } else if (ad.getImgList().size() > 0 && ad.getImgList().get(0) != null) {
                    imgUrl = ad.getImgList().get(0);
                } else {
                    AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 47), Base64Decryptor.decodeString(new byte[]{}, 47));
                    finishAd(false);
                    return;
                }

                ImageLoader imageLoader = new ImageLoader();

                imageLoader.loadImage(AdManager.getInstance().getApplication(), imgUrl, new ImageLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String imageUrl, Bitmap bitmap) {
                        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 84), StringDecoder.decryptString(new byte[]{}, 100));
                        if (getAdCallback(SplashAdManager.this) != null) {
                            getAdCallback(SplashAdManager.this).onImageReady();
                        } else {
                            AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 47), AdRequest.AdEventType.IMAGE_LOADED, placementId);
                        }
                        // Only after the bitmap is ready is the ad drawn and bound to views.
                        onImageLoaded(SplashAdManager.this, ad, bitmap);
                    }

                    @Override
                    public void onLoadFail(String imageUrl, String errorMsg) {
                        AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 51), StringDecoder.decryptString(new byte[]{}, 26));
                        finishAd(false);
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                // The log text combines the SDK error code and message.
                String sb = StringDecoder.decryptString(new byte[]{}, 137) + adError.getErrorCode() + StringDecoder.decryptString(new byte[]{}, 199) + adError.getErrorMsg();
                AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 96), sb);
                if (getAdCallback(SplashAdManager.this) != null) {
                    // Passes the numeric error code to the callback as a string.
                    getAdCallback(SplashAdManager.this).onNoAd(ParamBuilder.StringBuilderHelper.newBuilder("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
                } else {
                    AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 240), AdRequest.AdEventType.NO_AD, placementId);
                }
                // With no ad to show, the splash is ended right away instead of waiting for the
                // countdown.
                finishAd(false);
            }
        }).loadData(1);
        // The countdown starts as soon as the request is sent, so loading time counts against the
        // splash duration.
        countDownView.start();
        countDownView.bringToFront();
    }

    /**
     * Clearing splashContainer makes any later showNativeAd call return at once.
     */
    public void dismiss() {
        this.isLoading = false;
        ViewUtils.removeView(splashContainer);
        splashContainer = null;
    }
}
