/*
 * Shows splash ads through the SplashAD library on two paths. On the direct path, requestSplash
 * inflates a full-screen layout into the host root view, then loads and shows an ad at once. On
 * the preload path, loadSplashAd fetches an ad into adCache under the request key, and
 * showPreloaded later takes it out and shows it through showAdInView. One shared instance holds
 * the current layout, listener, placement id and flags, so a new show first tears down the
 * previous layout. finishSplash and destroySplash remove the layout, cancel the delayed hide and
 * clear running.
 */
package ad.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.promo.banner.PromoConfig;
import app.event.toast.ViewUtils;

/**
 * 开屏广告监听器
 */

public class SplashAdHelper extends BidNotifier {
    /**
     * Every constructor call overwrites this, so the most recently built helper becomes the shared
     * one; getInstance only builds a new helper when none exists yet.
     */
    private static SplashAdHelper instance;
    private ViewGroup adContainer;
    private TextView skipText;
    private RelativeLayout rootLayout;
    /**
     * Set only by showAdInView; when it is null, callbacks on the direct path fall back to
     * AdRequest.reportEvent with the placement id instead.
     */
    private AdRequest listener = null;
    private String placementId = "";
    
    /**
     * True from a request or show until destroySplash; hideRunnable and the dismiss event in
     * finishSplash only act while it is true.
     */
    public boolean running = false;
    /**
     * Set by onADPresent on the direct path; together with running it decides whether finishSplash
     * reports a DISMISS event.
     */
    private boolean presented = false;
    
    /**
     * Preloaded ads keyed by AdRequest.getRequestKey(); loadSplashAd adds an entry before
     * fetching, and showPreloaded removes it once the ad has been shown and its win reported.
     */
    private final SparseArray<SplashAD> adCache = new SparseArray<>();
    /**
     * Set when a preloaded ad presents, so the listener's onPresented is delayed until the ad is
     * dismissed and then cleared.
     */
    private boolean callbackPending = false;
    
    /**
     * Posted 6000 ms after showAdInView starts an ad, as a fallback that closes the splash if it
     * is still running then.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                finishSplash();
            }
        }
    };
    
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * helper, and that thread must have one.
     */
    private final Handler handler = new Handler();

    public SplashAdHelper() {
        instance = this;
    }

    public static SplashAdHelper getInstance() {
        if (instance == null) {
            instance = new SplashAdHelper();
        }
        return instance;
    }

    @SuppressLint("AllowAllHostnameVerifier")
    public void requestSplash(String placementUuid, String appId, String unusedKey) {
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 210), StringDecoder.decryptString(new byte[]{}, 200));
        // The app id is stored before it is checked, so it is recorded even when the request fails
        // below.
        AppContextHolder.setAppId(appId);
        running = true;

        // With a missing app id or placement the listener, if any, gets a failure and is released,
        // and finishSplash resets running to false.
        if (appId == null || appId.isEmpty() || placementUuid == null || placementUuid.isEmpty()) {
            if (listener != null) {
                listener.onFailed("", Base64Decryptor.decodeString(new byte[]{}, 65));
                listener.release();
            }
            finishSplash();
            return;
        }

        placementId = placementUuid;

        Activity activity = AdManager.getInstance().getActivity();
        // Inflated with no parent, so the -1, -1 layout params passed to addView (MATCH_PARENT in
        // both directions) set its size.
        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.gdt_activity_splash, null);
        ViewGroup hostView = AdManager.getInstance().getRootView(Base64Decryptor.decodeString(new byte[]{}, 207));
        hostView.addView(rootLayout, new ViewGroup.LayoutParams(-1, -1));

        adContainer = rootLayout.findViewById(R.id.s96);
        // The promo view goes into the ad container only when createView returns one.
        View infoView = PromoConfig.getInstance().createView(AdManager.getInstance().getActivity(), false);
        if (infoView != null) {
            adContainer.addView(infoView);
        }

        skipText = rootLayout.findViewById(R.id.gs3);
        // Kept hidden, although onADTick still writes the countdown into it and reads it back.
        skipText.setVisibility(View.INVISIBLE);

        loadAndShowAd(AdManager.getInstance().getActivity(), adContainer, placementUuid);
    }

    private void loadAndShowAd(Activity activity, ViewGroup container, String placementId) {
        // Ad callbacks on this path go to the listener when it is set; otherwise they become
        // reported events tagged with placementId.
        SplashAD splashAd = new SplashAD(activity, placementId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 28),
                        Base64Decryptor.decodeString(new byte[]{}, 249));
                SplashAdHelper.this.finishSplash();
            }

            @Override
            public void onNoAD(AdError error) {
                String msg = Base64Decryptor.decodeString(new byte[]{}, 41)
                        + error.getErrorCode() + StringDecoder.decryptString(new byte[]{}, 245)
                        + error.getErrorMsg();
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 182), msg);

                // The layout is closed before the error is passed on, so the listener hears of the
                // failure after the splash is gone.
                SplashAdHelper.this.finishSplash();
                if (SplashAdHelper.this.listener != null) {
                    SplashAdHelper.this.listener.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 170),
                            AdRequest.AdEventType.FAIL, SplashAdHelper.this.placementId);
                }
            }

            @Override
            public void onADPresent() {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 6),
                        StringDecoder.decryptString(new byte[]{}, 160));
                if (SplashAdHelper.this.listener != null) {
                    SplashAdHelper.this.listener.onPresented();
                } else {
                    AdRequest.reportEvent(StringDecoder.decryptString(new byte[]{}, 217),
                            AdRequest.AdEventType.SHOW, SplashAdHelper.this.placementId);
                }
                SplashAdHelper.this.presented = true;
            }

            @Override
            public void onADClicked() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 54),
                        StringDecoder.decryptString(new byte[]{}, 246));
                if (SplashAdHelper.this.listener != null) {
                    SplashAdHelper.this.listener.onClicked();
                } else {
                    AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 188),
                            AdRequest.AdEventType.CLICK, SplashAdHelper.this.placementId);
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.formatTime(new byte[]{}, 66, builder, millisUntilFinished);
                String msg = StringBuilderHelper.formatRemaining(new byte[]{}, 144, builder);
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 214), msg);

                // Rounds the remaining time to whole seconds, for example 4400 ms gives 4.4 and so
                // 4, while 4600 ms gives 5.
                skipText.setText(String.format(
                        StringDecoder.decryptString(new byte[]{}, 109),
                        Math.round(millisUntilFinished / 1000.0f)));

                // Closes the splash on the last tick, for example at 400 ms the rounded value is 0
                // and 400 % 1000 = 400 < 500, so finishSplash runs.
                if (skipText.getText().toString().contains(String.valueOf(0))
                        && millisUntilFinished % 1000 < 500L) {
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 16),
                            StringDecoder.decryptString(new byte[]{}, 214));
                    SplashAdHelper.this.finishSplash();
                }
            }

            @Override
            public void onADExposure() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 167),
                        StringDecoder.decryptString(new byte[]{}, 248));
            }

            @Override
            public void onADLoaded(long expireTime) {
                String msg = StringBuilderHelper.formatElapsed(new byte[]{}, 138,
                        new StringBuilder(), expireTime);
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 12), msg);

                if (SplashAdHelper.this.listener != null) {
                    SplashAdHelper.this.listener.onLoaded();
                } else {
                    AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 3),
                            AdRequest.AdEventType.LOAD, SplashAdHelper.this.placementId);
                    AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 97),
                            AdRequest.AdEventType.ECPM, SplashAdHelper.this.placementId);
                }
            }
        }, 0);

        // Fetches, then shows straight into the given container, with no preloading.
        splashAd.fetchAdOnly();
        splashAd.showAd(container);
    }

    public void showAdInView(ActivityHost host, SplashAD splashAD, AdRequest listener) {
        running = true;
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 98),
                Base64Decryptor.decodeString(new byte[]{}, 211));

        // Before a new ad is shown, any earlier splash layout is detached and its listener
        // released, so only one layout and one listener are live.
        if (rootLayout != null) {
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
            if (this.listener != null) {
                this.listener.release();
            }
        }

        this.listener = listener;
        rootLayout = (RelativeLayout) host.getActivity().getLayoutInflater()
                .inflate(R.layout.gdt_activity_splash, null);
        // The host places the new layout, instead of the root view used by requestSplash.
        host.showView(rootLayout, Base64Decryptor.decodeString(new byte[]{}, 70));

        adContainer = rootLayout.findViewById(R.id.s96);
        skipText = rootLayout.findViewById(R.id.gs3);
        skipText.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);

        // Waits for the first layout pass so the container has its measured size before the ad is
        // shown into it.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        String msg = StringDecoder.decryptString(new byte[]{}, 69)
                                + adContainer.getHeight();
                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 82), msg);

                        splashAD.showAd(adContainer);
                        // Starts the 6000 ms fallback close only once the ad has actually been
                        // handed the container.
                        handler.postDelayed(hideRunnable, 6000L);
                        // Removing the listener keeps later layout passes from showing the ad
                        // again or posting more hide callbacks.
                        adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Only passes the cache and request to reportLoss from BidNotifier; it does not load anything
     * itself.
     */
    public void fetchAd(AdRequest request) {
        reportLoss(adCache, request);
    }

    public void showPreloaded(AdRequest request, ActivityHost host) {
        // Without a host activity there is nothing to attach the layout to, so the request fails
        // at once.
        if (host == null || host.getActivity() == null) {
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 177),
                    StringDecoder.decryptString(new byte[]{}, 22));
            request.onFailed("", Base64Decryptor.decodeString(new byte[]{}, 41));
            return;
        }

        SplashAD splashAD = adCache.get(request.getRequestKey());
        if (splashAD != null) {
            showAdInView(host, splashAD, request);
            // The win is reported while the entry is still in the cache, and the entry is removed
            // afterwards, so each preloaded ad is shown at most once.
            reportWin(adCache, request);
            adCache.remove(request.getRequestKey());
        } else {
            // An unknown key, or an ad already shown, ends in onFailed instead of an exception.
            request.onFailed("", Base64Decryptor.decodeString(new byte[]{}, 48));
        }
    }

    public void finishSplash() {
        if (listener != null) {
            listener.release();
        }
        // A DISMISS event is sent only when an ad was presented and the splash is still running,
        // so a second call after destroySplash sends no second event.
        if (presented && running) {
            AdRequest.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 237),
                    AdRequest.AdEventType.DISMISS, placementId);
        }
        destroySplash();
    }

    /**
     * Releases the request and tears down the splash of the shared instance, not necessarily of
     * this helper.
     */
    public void releaseRequest(AdRequest request) {
        request.release();
        getInstance().destroySplash();
    }

    public void destroySplash() {
        // Clearing rootLayout tells showAdInView later that no earlier layout needs detaching.
        ViewUtils.removeView(rootLayout);
        rootLayout = null;
        handler.removeCallbacks(hideRunnable);
        running = false;
    }

    public void loadSplashAd(AdRequest request) {
        // Built with the application context, since no layout exists yet while preloading; showing
        // happens later through showAdInView.
        SplashAD splashAD = new SplashAD(AdManager.getInstance().getApplication(),
                request.getCodeId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 6),
                        Base64Decryptor.decodeString(new byte[]{}, 7));
                // Delivers the onPresented held back in onADPresent at dismissal and clears the
                // flag, so it fires once per presentation.
                if (SplashAdHelper.this.callbackPending) {
                    SplashAdHelper.this.listener.onPresented();
                    SplashAdHelper.this.callbackPending = false;
                }
                SplashAdHelper.getInstance().finishSplash();
            }

            @Override
            public void onNoAD(AdError error) {
                String msg = Base64Decryptor.decodeString(new byte[]{}, 93)
                        + error.getErrorCode() + Base64Decryptor.decodeString(new byte[]{}, 181)
                        + error.getErrorMsg();
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 32), msg);

                // These four codes close the splash and end in onFailed; any other code goes to
                // onError and leaves the splash as it is.
                if (error.getErrorCode() == 5012 || error.getErrorCode() == 4004
                        || error.getErrorCode() == 4005 || error.getErrorCode() == 4015) {
                    SplashAdHelper.getInstance().finishSplash();
                    request.onFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    request.onError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 47),
                        Base64Decryptor.decodeString(new byte[]{}, 102));
                // Only marks the presentation here; the listener hears of it in onADDismissed.
                SplashAdHelper.this.callbackPending = true;
            }

            @Override
            public void onADClicked() {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 9),
                        Base64Decryptor.decodeString(new byte[]{}, 87));
                request.onClicked();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.formatTicks(new byte[]{}, 122, builder, millisUntilFinished);
                String msg = StringBuilderHelper.formatTimeLeft(new byte[]{}, 68, builder);
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 84), msg);
            }

            @Override
            public void onADExposure() {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 125),
                        StringDecoder.decryptString(new byte[]{}, 171));
                // Exposure is what triggers the stat upload for this request, not load or present.
                request.onExposed();
                AdStatReporter.uploadRecords(request);
            }

            @Override
            public void onADLoaded(long expireTime) {
                String msg = StringBuilderHelper.formatElapsed(new byte[]{}, 234,
                        new StringBuilder(), expireTime);
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 56), msg);

                // Finds the entry put into adCache at the end of loadSplashAd, which is why that
                // put happens before fetchAdOnly.
                SplashAD cachedAd = (SplashAD) adCache.get(request.getRequestKey());
                if (cachedAd != null) {
                    String apkInfoUrl = cachedAd.getApkInfoUrl();
                    String logMsg = StringBuilderHelper.formatTimer(new byte[]{}, 13,
                            new StringBuilder(), apkInfoUrl);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 184), logMsg);

                    // The extra is copied into the request only when the SDK supplied extra info
                    // with a non-empty value.
                    if (cachedAd.getExtraInfo() != null &&
                            !TextUtils.isEmpty((String) cachedAd.getExtraInfo()
                                    .get(StringDecoder.decryptString(new byte[]{}, 177)))) {
                        String extraValue = (String) cachedAd.getExtraInfo()
                                .get(StringDecoder.decryptString(new byte[]{}, 100));
                        request.setExtra(Base64Decryptor.decodeString(new byte[]{}, 234), extraValue);
                    }

                    // With eCPM enabled the SDK price is recorded; otherwise the request's own
                    // price is used, for example 150 is recorded as the string "150".
                    int price = request.isEcpmEnabled() ? cachedAd.getECPM() : request.getPrice();
                    AdStatReporter.recordEvent(request, apkInfoUrl, price + "");
                }

                request.onLoaded();
                // Requests without eCPM bidding finish right after loading; the rest go through
                // the win-or-loss callback below.
                if (!request.isEcpmEnabled()) {
                    request.finish();
                    return;
                }
                // Bidding needs the cached ad's price, so without it the request ends with an
                // error.
                if (cachedAd == null) {
                    request.onError("", StringDecoder.decryptString(new byte[]{}, 109));
                    return;
                }

                // A win finishes the request; a loss reports the loss for this request against the
                // cache.
                request.setCallback(new AdRequest.AdCallback() {
                    @Override
                    public void onWin() {
                        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 151),
                                StringDecoder.decryptString(new byte[]{}, 190));
                        request.finish();
                    }

                    @Override
                    public void onFail() {
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 199),
                                StringDecoder.decryptString(new byte[]{}, 93));
                        reportLoss(adCache, request);
                    }
                });

                // A price of -1 is treated as no price and ends in onError; any other value is
                // reported as the bid.
                if (cachedAd.getECPM() != -1) {
                    request.reportEcpm(cachedAd.getECPM());
                    return;
                }
                request.onError("", Base64Decryptor.decodeString(new byte[]{}, 163));
            }
        });

        // Cached under the request key before the fetch starts, so onADLoaded and showPreloaded
        // can find it.
        adCache.put(request.getRequestKey(), splashAD);
        splashAD.fetchAdOnly();
    }

    /**
     * These static accessors expose the helper's private state to code that holds a helper
     * reference.
     */
    public static boolean isCallbackPending(SplashAdHelper helper) {
        return helper.callbackPending;
    }

    /**
     * Returns the value it stored, so the assignment can be used inside an expression.
     */
    public static boolean setCallbackPending(SplashAdHelper helper, boolean value) {
        helper.callbackPending = value;
        return value;
    }

    public static AdRequest getListener(SplashAdHelper helper) {
        return helper.listener;
    }

    public static boolean setPresented(SplashAdHelper helper, boolean value) {
        helper.presented = value;
        return value;
    }

    /**
     * Returns the live cache itself, so changes made through it change the helper's own preloaded
     * ads.
     */
    public static SparseArray getAdCache(SplashAdHelper helper) {
        return helper.adCache;
    }

    public static ViewGroup getAdContainer(SplashAdHelper helper) {
        return helper.adContainer;
    }

    public static Runnable getHideRunnable(SplashAdHelper helper) {
        return helper.hideRunnable;
    }

    public static Handler getHandler(SplashAdHelper helper) {
        return helper.handler;
    }

    public static String getPlacementId(SplashAdHelper helper) {
        return helper.placementId;
    }

    public static TextView getSkipText(SplashAdHelper helper) {
        return helper.skipText;
    }
}
