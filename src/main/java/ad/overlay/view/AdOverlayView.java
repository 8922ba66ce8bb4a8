/*
 * Base FrameLayout for a native ad overlay. It holds the ad model, its request and its rendering
 * state, and leaves building, layout and rendering to subclasses. Views are built only when the ad
 * carries a request. showAd renders only while the view has no parent. closeAd always tears down
 * the animation, child views and bitmap, but only a user close also calls the listener, sends
 * close tracking, releases the request, destroys the model and nulls these references. onClick may
 * schedule a delayed slot release, depending on the device identifier, custom params and SDK
 * config.
 */
package ad.overlay.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import ad.control.ActivityHost;
import ad.control.AdRequest;
import ad.control.NativeProxy;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.crypto.Base64Decryptor;
import app.event.toast.ViewUtils;
import app.promo.banner.ConfigPayload;
import app.sdk.core.manager.SdkManager;

import org.json.JSONObject;

public abstract class AdOverlayView extends FrameLayout implements AdActions {
    public NativeAd adModel;
    public AdRequest adRequest;
    public List<AdRequest> trackers;
    public ViewBinder.Builder viewBinder;
    /**
     * Cleared on close, after all child views have been removed from the layout.
     */
    public List<View> addedViews = new ArrayList<>();
    public Bitmap adBitmap;
    public AnimatorSet animatorSet;
    public boolean closed;

    public List<NativeAd> childAds;

    public CloseListener closeListener;

    public AdOverlayView(@NonNull Context context, NativeAd nativeAd) {
        this(context, null, nativeAd);
    }

    public AdOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAd nativeAd) {
        this(context, attrs, 0, nativeAd);
    }

    public AdOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAd nativeAd) {
        super(context, attrs, defStyleAttr);

        // Set even when the request is missing, so that closeAd can still destroy the model.
        this.adModel = nativeAd;

        // Without a request no views are built and adRequest stays null, so a later showAd only
        // logs. initViews runs during this constructor, before any subclass field initializers
        // have run.
        if (nativeAd != null && nativeAd.getAdRequest() != null) {
            this.adModel = nativeAd;
            this.adRequest = nativeAd.getAdRequest();
            initViews();
        }
    }

    public abstract boolean isReady();

    public abstract void initViews();

    public abstract void setAdResources(ActivityHost activityHost);

    public abstract void renderAd(ActivityHost activityHost);

    public abstract void showError(ActivityHost activityHost, String msg);

    public abstract void setMediaViewParams(View view);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void registerView(ViewBinder viewBinder);

    /**
     * Default reports success. Subclasses may override it.
     */
    public boolean updateNatAdCoordinates() {
        return true;
    }

    public abstract String getAdType();

    @Override
    public void setOnCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    @Override
    public void showAd(final ActivityHost activityHost) {
        // With no request there is nothing to render or report to, so the call just logs and
        // returns.
        if (adRequest == null) {
            AppLog2.logError(Base64Decryptor.decodeString(new byte[]{}, 245), StringDecoder.decryptString(new byte[]{}, 3));
            return;
        }
        // A view that already has a parent cannot be added again. Instead of rendering twice, the
        // error is reported through the request.
        if (getParent() == null) {
            renderAd(activityHost);
        } else {
            AppLog2.logError(StringDecoder.decryptString(new byte[]{}, 82), StringDecoder.decryptString(new byte[]{}, 143) + this);
            adRequest.reportError(StringDecoder.decryptString(new byte[]{}, 251), StringDecoder.decryptString(new byte[]{}, 100), "", "");
        }
    }

    @Override
    public void closeAd() {
        // Closing through the interface uses reason 1. This is the only reason that runs the
        // listener, tracking, release and destroy steps.
        closeAd(1);
    }

    /**
     * Any reason other than 1 only stops the animation, detaches the views and drops the bitmap.
     * The request, model and listener are kept.
     */
    public void closeAd(int reason) {
        try {
            // The animation is cancelled before the views are removed so that it no longer drives
            // detached children.
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
        } catch (Exception e) {
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 156), Base64Decryptor.decodeString(new byte[]{}, 194), e);
        }
        try {
            removeAllViews();
            ViewUtils.removeFromParent(this);
            addedViews.clear();
        } catch (Exception e) {
            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 219), Base64Decryptor.decodeString(new byte[]{}, 13), e);
        }

        // This only drops the reference. The bitmap is not recycled here.
        if (adBitmap != null && !adBitmap.isRecycled()) {
            adBitmap = null;
        }

        if (reason == 1) {
            try {
                if (closeListener != null) {
                    // If the listener throws, the tracking and the release in this try block are
                    // skipped. The next block still destroys the model and clears the fields.
                    closeListener.onClose();
                }

                if (adRequest != null) {
                    // Without a slot the close events are tracked directly
                    if (adRequest.getSlotId() == -1) {
                        // Three events are sent in order (close, skip, complete). Each uses its
                        // own tracking URL and the same tracking data.
                        AdRequest.trackEvent(adRequest.getTrackingUrl(Base64Decryptor.decodeString(new byte[]{}, 112)), AdRequest.AdEventType.CLOSE, adRequest.getTrackingData());
                        AdRequest.trackEvent(adRequest.getTrackingUrl(Base64Decryptor.decodeString(new byte[]{}, 66)), AdRequest.AdEventType.SKIP, adRequest.getTrackingData());
                        AdRequest.trackEvent(adRequest.getTrackingUrl(Base64Decryptor.decodeString(new byte[]{}, 201)), AdRequest.AdEventType.COMPLETE, adRequest.getTrackingData());
                    } else {
                        // A request with a slot handles its own close notification instead of
                        // direct tracking.
                        adRequest.notifyClosed();
                    }
                }

                if (adRequest != null) {
                    adRequest.release();
                }

            } catch (Exception e) {
                AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 142), StringDecoder.decryptString(new byte[]{}, 92), e);
            }

            try {
                if (adModel != null) {
                    adModel.destroy();
                    adModel = null;
                }

                // Once these are null, a second closeAd(1) skips the listener, tracking and
                // release, and a later showAd only logs.
                closeListener = null;
                viewBinder = null;
                adRequest = null;
            } catch (Exception e) {
                AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 174), StringDecoder.decryptString(new byte[]{}, 125), e);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick() {

        try {
            String aID = DeviceInfo.getStoredIdentifier();
            boolean appDeveloperAds = false;

            // After closeAd(1), adRequest is null. The exception thrown here is caught at the end
            // of the method, so such a click has no effect.
            ArrayMap<String, String> customParam = adRequest.getCustomParams();
            if (customParam != null && customParam.size() > 0) {
                String isDevAds = customParam.get(Base64Decryptor.decodeString(new byte[]{}, 173));
                // TextUtils.equals accepts null, so a missing key leaves appDeveloperAds false.
                appDeveloperAds = TextUtils.equals(isDevAds, Base64Decryptor.decodeString(new byte[]{}, 251));
            }

            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 162), StringDecoder.decryptString(new byte[]{}, 39) + appDeveloperAds);
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 52), Base64Decryptor.decodeString(new byte[]{}, 5) + aID);

            // Decides whether the slot is released after the click
            boolean specificCP = true;
            // specificCP starts true. It turns false only when the identifier is non-empty,
            // contains the marker and the ad is not a developer ad. A config value of 1 then sets
            // it back to true. For example, a matching identifier with config value 0 returns
            // without a release, while a developer ad always goes on to release.
            if (!TextUtils.isEmpty(aID)
                    && aID.contains(Base64Decryptor.decodeString(new byte[]{}, 85)) && !appDeveloperAds) {
                specificCP = false;

                ConfigPayload config = SdkManager.getSharedInstance().getSdkConfig();
                if (config != null) {
                    String data = config.getRawSource();
                    if (!TextUtils.isEmpty(data)) {
                        // Malformed config data makes this constructor throw. The outer catch then
                        // ends the click without a release.
                        JSONObject json = new JSONObject(data);
                        // optInt yields 0 for a missing key, which leaves specificCP false.
                        int mt = json.optInt(StringDecoder.decryptString(new byte[]{}, 160));
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 82), Base64Decryptor.decodeString(new byte[]{}, 0) + mt);
                        if (mt == 1) {
                            specificCP = true;
                        }
                    }
                }
            }

            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 132), StringDecoder.decryptString(new byte[]{}, 12) + specificCP);
            if (!specificCP) {
                return;
            }

            // The release runs 500 ms later and reads adRequest only then. If closeAd(1) nulls it
            // in between, no slot is released.
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (adRequest != null) {
                            NativeProxy.getInstance().releaseSlot(adRequest.getSlotId());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        AppLog2.logError(Base64Decryptor.decodeString(new byte[]{}, 70), StringDecoder.decryptString(new byte[]{}, 141) + e);
                    }
                }
            }, 500L);
        } catch (Throwable e) {
            // Every failure during click handling is printed and swallowed, so onClick itself
            // never throws.
            e.printStackTrace();
        }
    }
}
