/*
 * Keeps per-request ad state in two SparseArrays keyed by request id: the loaded ad data and the
 * view currently showing it. Loading picks a view class from the request's type and ad type, then
 * shows it either at once or on the main thread after a delay. Every show path ends in
 * showAdInternal, which stores the view and attaches a close listener that clears both maps for
 * that id. A single interstitial slot, currentAd, is replaced by showNewAd and reset on close when
 * the request id is -1. Most lookups and stores ignore negative ids.
 */
package com.sylefen.tracking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.tortarel.splash.SplashAdActivity;
import com.strings.codec.runtime.StringDecoder;

import java.util.List;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;
import ad.control.ActivityHost;
import ad.control.AdRequest;
import adsdk.core.ad.control.AdRequestRegistry;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import app.ads.nativead.template.DualAdView;
import app.ads.nativead.template.GifNativeAdView;
import app.ads.nativead.template.InterstitialAdView;
import app.ads.nativead.template.InterstitialAdView2;
import app.ads.nativead.template.JsonNativeAdView;
import app.ads.nativead.template.NativeAdView;
import app.ads.nativead.template.NativeAdView2;
import app.ads.nativead.template.NativeAdView3;
import app.ads.nativead.template.NativeCloseAd;
import app.ads.nativead.template.NativeTemplateView;
import app.ads.nativead.template.NativeTemplateView2;
import ad.overlay.view.AdActions;
import ad.overlay.view.CloseListener;
import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.sdk.core.manager.SdkManager;

public class AdManager {
    public String logTag = Base64Decryptor.decodeString(new byte[]{}, 189);
    /**
     * The one interstitial opened through showNewAd. It is reset to null by the close listener
     * only for requests whose id is -1.
     */
    private InterstitialAdView currentAd;
    /**
     * Ad data keyed by request id. Entries are removed by removeLoadedAd, which runs on close or
     * when a view cannot be built.
     */
    private SparseArray<AdData> loadedAds = new SparseArray();
    /**
     * Views keyed by request id, added in showAdInternal just before they are shown.
     */
    private SparseArray<AdActions> adViews = new SparseArray();

    // Decides whether the request gets the NativeAdView2 treatment: true unless the name matches,
    // but a matching request parameter forces true.
    private boolean isValidRequest(AdRequest request) {
        // Holds the name check result so the catch block can return it. If the failure comes
        // before the check, the method returns false.
        boolean isOk = false;
        try {
            // Lowercasing makes the name comparison on the next lines ignore case.
            String rName = request.getName().toLowerCase();
            AppLog2.logDebug2(logTag, StringDecoder.decryptString(new byte[]{32, 73, 56, 125, 2, 104, 31, -39, -119, -119, -38, 55, 26, 4, 31, -8, 29, -91, 102, 100, -55, -79, 55, -50, -50}, 64) + rName);
            isOk = !TextUtils.equals(rName, StringDecoder.decryptString(new byte[]{}, 59));
            ArrayMap<String, String> params = request.getParams();
            if (params != null && params.size() > 0 && params.containsKey(Base64Decryptor.decodeString(new byte[]{}, 174))) {
                String chick = params.get(StringDecoder.decryptString(new byte[]{}, 142));
                AppLog2.logDebug2(logTag, StringDecoder.decryptString(new byte[]{}, 146) + chick);
                // A matching parameter returns true at once, even when the name check made isOk
                // false.
                if (TextUtils.equals(chick, StringDecoder.decryptString(new byte[]{}, 106))) {
                    return true;
                }
            }
            return isOk;
        } catch (Throwable th) {
            th.printStackTrace();
            AppLog2.logDebug2(logTag, Base64Decryptor.decodeString(new byte[]{}, 52) + th);
            return isOk;
        }
    }

    /**
     * Static entry point so the delayed Runnable in loadAdByType can reach the private
     * showAdInternal.
     */
    public static void deliverAd(AdManager manager, AdRequest request, ActivityHost source, AdActions shower) {
        manager.showAdInternal(request, source, shower);
    }

    private AdActions buildAdFromList(Context context, List<AdRequest> requests, List<NativeAd> nativeAds) {
        for (int index = 0; index < requests.size(); index++) {
            if (!requests.get(index).getAdType().equals(StringDecoder.decryptString(new byte[]{}, 236))) {
                return null;
            }
        }
        return null;
    }

    /**
     * Static setter used by the close listener in showAdInternal to clear the slot. It returns the
     * value it stored.
     */
    public static InterstitialAdView setCurrentAd(AdManager manager, InterstitialAdView ad) {
        manager.currentAd = ad;
        return ad;
    }

    public AdActions getAdView(int reqId) {
        // Negative ids skip the lookup and yield null. A valid id with no entry also gives null
        // from SparseArray.get.
        if (reqId >= 0) {
            return this.adViews.get(reqId);
        }
        return null;
    }

    public void onAdEvent(int reqId, int event, Object data) {
        AdActions shower = this.adViews.get(reqId);
        // Only event code 1, a click, is forwarded. Every other code is ignored.
        if (event == 1) {
            shower.onClick();
        }
    }

    public void putAdView(int reqId, AdActions shower) {
        // A negative id, such as the -1 used for the currentAd case, is never stored.
        if (reqId >= 0) {
            this.adViews.put(reqId, shower);
        }
    }

    public void closeAdView(int reqId) {
        // Goes through getAdView, so an unknown or negative id is a no-op rather than an error.
        AdActions shower = getAdView(reqId);
        if (shower != null) {
            shower.closeAd();
        }
    }

    public void removeAdView(int reqId) {
        if (reqId >= 0) {
            this.adViews.remove(reqId);
        }
    }

    public Object getLoadedAd(int reqId) {
        if (reqId >= 0) {
            return this.loadedAds.get(reqId);
        }
        return null;
    }

    public void removeLoadedAd(int reqId) {
        AppLog2.logDebugTraced(this.logTag, StringDecoder.decryptString(new byte[]{}, 51));
        // Absent ids are only logged. Present ids are logged with the map size before and after
        // removal.
        if (this.loadedAds.get(reqId) != null) {
            String tag = this.logTag;
            StringBuilder builder = new StringBuilder();
            ParamBuilder.appendDecoded(new byte[]{}, 206, builder, reqId);
            AppLog2.logDebugTraced(tag, builder.append(StringDecoder.decryptString(new byte[]{}, 123)).append(this.loadedAds.size()).toString());
            this.loadedAds.remove(reqId);
            AppLog2.logDebugTraced(this.logTag, Base64Decryptor.decodeString(new byte[]{}, 199) + this.loadedAds.size());
            return;
        }
        AppLog2.logDebugTraced(this.logTag, Base64Decryptor.decodeString(new byte[]{}, 15) + reqId);
    }

    public void putLoadedAd(int reqId, Object from) {
        // The first store for an id wins, so a duplicate put leaves the earlier entry. The cast
        // throws ClassCastException if the object is not AdData.
        if (reqId >= 0 && this.loadedAds.get(reqId) == null) {
            this.loadedAds.put(reqId, (AdData) from);
        }
    }

    public boolean tryShowAd(AdData from, ActivityHost activityHost) {
        try {
            AdRequest request = from.getRequest();
            // Uses the application context, so the view is not tied to any Activity. Both the view
            // and the NativeAd cast failures are caught below.
            JsonNativeAdView nativeAdView = new JsonNativeAdView(SdkManager.getSharedInstance().getApplication(), (NativeAd) from);
            showAdInternal(request, activityHost, nativeAdView);
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    private void showAdInternal(final AdRequest request, final ActivityHost source, AdActions shower) {
        // The listener is attached before showAd so a close that happens during display still
        // cleans up.
        shower.setOnCloseListener(new CloseListener() {
            @Override
            public void onClose() {
                // A real id clears both the view and the loaded data for that id. The -1 id is
                // never stored, so only the interstitial slot is reset instead.
                if (request.getId() != -1) {
                    AdManager.this.removeAdView(request.getId());
                    AdManager.this.removeLoadedAd(request.getId());
                    return;
                }
                AdManager.setCurrentAd(AdManager.this, null);
            }
        });
        putAdView(request.getId(), shower);
        // Without a caller-supplied host, the registry builds one from the request.
        if (source != null) {
            shower.showAd(source);
        } else {
            shower.showAd(AdRequestRegistry.getInstance().createActivityHost(request));
        }
    }

    public void showNewAd(AdData data) {
        // The previous interstitial is closed before the slot is overwritten, so at most one is
        // open through this method.
        if (this.currentAd != null) {
            this.currentAd.closeAd();
        }
        AdRequest request = data.getRequest();
        this.currentAd = new InterstitialAdView(SdkManager.getSharedInstance().getApplication(), (NativeAd) data);
        showAdInternal(request, AdRequestRegistry.getInstance().createActivityHost(request), this.currentAd);
    }

    public void dismissAdByKey(String key) {
        try {
            // Linear scan over loaded ads. Only the first request whose key matches and whose view
            // is on screen is closed, and then the method returns.
            for (int index = 0; index < this.loadedAds.size(); index++) {
                AdRequest adRequest = this.loadedAds.valueAt(index).getRequest();
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 84), StringDecoder.decryptString(new byte[]{}, 6) + adRequest.getKey());
                // A matching key whose view is not stored is skipped, so loaded but unshown ads
                // stay in place.
                if (TextUtils.equals(adRequest.getKey(), key) && this.adViews.get(adRequest.getId()) != null) {
                    AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{84, 121, 115, 69, 90, 65, 49, 100, 76, 117, 75, 110, 117, 81, 61, 61, 10}, 71), new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{85, 120, 100, 101, 72, 110, 99, 110, 86, 74, 106, 100, 119, 57, 69, 114, 68, 121, 111, 55, 121, 81, 102, 43, 75, 67, 83, 97, 54, 86, 114, 100, 51, 84, 103, 79, 76, 56, 89, 87, 116, 102, 102, 90, 103, 75, 89, 109, 10}, 176)).append(adRequest.getId()).toString());
                    closeAdView(adRequest.getId());
                    return;
                }
            }
        } catch (Exception e) {
            AppLog2.logError(Base64Decryptor.decodeString(new byte[]{}, 4), Base64Decryptor.decodeString(new byte[]{}, 156), e);
        }
    }

    // Picks the view class from the ad type and, for some types, the sub type.
    private AdActions createAdView(Context context, AdRequest request, NativeAd from) {
        AdActions nativeAdView = null;
        String type = request.getAdType();
        int subType = request.getSubType();
        int index;
        // This two-step switch maps the type to an index: first by hash, then by equals to rule
        // out hash collisions. Any unmatched type gets index -1 and returns null.
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 94))) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -985760068:
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 163))) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 13))) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 108417:
                if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 60))) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 3226745:
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 184))) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 112202875:
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 252))) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                nativeAdView = new NativeTemplateView(context, from);
                break;
            case 1:
                nativeAdView = new NativeCloseAd(context, from);
                break;
            case 2:
                // Example: subType 5 gives NativeAdView3, subTypes 6 through 8 give
                // GifNativeAdView, and any other value, such as 4 or 9, gives NativeAdView.
                if (subType != 5) {
                    if (subType > 5 && subType < 9) {
                        nativeAdView = new GifNativeAdView(context, from);
                    } else {
                        nativeAdView = new NativeAdView(context, from);
                    }
                } else {
                    nativeAdView = new NativeAdView3(context, from);
                }
                break;
            case 3:
                // SubType 27 is the paired case. SubTypes 16 to 18 use NativeTemplateView2, and
                // every other value uses InterstitialAdView2.
                if (subType != 27) {
                    switch (subType) {
                        case 16:
                        case 17:
                        case 18:
                            nativeAdView = new NativeTemplateView2(context, from);
                            break;
                        default:
                            nativeAdView = new InterstitialAdView2(context, from);
                            break;
                    }
                } else {
                    String dualId = request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 21));
                    List<AdRequest> requests = AdRequestRegistry.getInstance().getRequestsByPlacement(dualId);
                    // A non-empty id with exactly two registered requests builds a DualAdView.
                    // Zero or one request falls back to InterstitialAdView2. Three or more leave
                    // the result null.
                    if (!TextUtils.isEmpty(dualId) && requests.size() == 2) {
                        nativeAdView = new DualAdView(context, dualId);
                    } else if (requests != null && requests.size() < 2) {
                        nativeAdView = new InterstitialAdView2(context, from);
                    }
                }
                break;
            case 4:
                nativeAdView = new InterstitialAdView(context, from);
                break;
            case 5:
                // This type launches SplashAdActivity instead of returning a view, so the method
                // returns null here. The request id is passed as an extra.
                Intent intent = new Intent(context, SplashAdActivity.class);
                intent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 146), request.getId());
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when starting an
                // activity from a non-Activity context such as the Application.
                intent.addFlags(268435456);
                context.startActivity(intent);
                break;
            default:
                break;
        }
        return nativeAdView;
    }

    public boolean updateAd(AdRequest request) {
        // The incoming request is merged into the stored request with the same id. The stored
        // object is updated in place rather than replaced.
        AdRequest oldReqeust = AdRequestRegistry.getInstance().getRequestById(request.getId());
        if (oldReqeust != null) {
            oldReqeust.update(request);
            AdActions shower = this.adViews.get(request.getId());
            // An open view for the id is closed so it is not left showing the old request data.
            if (shower != null) {
                shower.closeAd();
                return false;
            }
            // Returns false on every path, whether or not a stored request or view was found.
            return false;
        }
        return false;
    }

    public boolean loadAdByType(final AdRequest request, final ActivityHost source) {
        AppLog2.logDebug2(this.logTag, Base64Decryptor.decodeString(new byte[]{}, 139) + request.getId());
        String adType = request.getType();
        final AdData wrapper = AdRequestRegistry.getInstance().findAdData(request);
        Application application = SdkManager.getSharedInstance().getApplication();
        final NativeAd nativeAd = (NativeAd) wrapper;
        final String name = request.getName();
        // The cast above is safe on null, so the missing-data check can come after it.
        if (wrapper == null) {
            AppLog2.logDebug2(this.logTag, Base64Decryptor.decodeString(new byte[]{}, 148));
            return false;
        }
        AdActions adObject = null;
        int c = -1;
        // Same two-step hash-then-equals mapping as in createAdView. c stays -1 for unknown types,
        // which are reported as errors below.
        switch (adType.hashCode()) {
            case -1643404568:
                if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 131))) {
                    c = 1;
                    break;
                }
                break;
            case 108417:
                if (adType.equals(StringDecoder.decryptString(new byte[]{}, 36))) {
                    c = 2;
                    break;
                }
                break;
            case 115328330:
                if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 170))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // For this type, NativeAdView2 is used only when the ad type differs from one
                // value and isValidRequest passes. One extra is copied to another key before the
                // view is built, and a marker extra is set after it.
                if (!request.getAdType().equals(Base64Decryptor.decodeString(new byte[]{}, 92)) && isValidRequest(request)) {
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 46), request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 8)));
                    adObject = new NativeAdView2(application, (NativeAd) wrapper);
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 254), Base64Decryptor.decodeString(new byte[]{}, 54));
                    break;
                } else {
                    adObject = createAdView(application, request, nativeAd);
                    break;
                }
            case 1:
                adObject = new InterstitialAdView(application, nativeAd);
                break;
            case 2:
                adObject = createAdView(application, request, nativeAd);
                // A null view is accepted as success for one specific ad type, whose handling in
                // createAdView needs no view. For any other type, a null view falls to the error
                // path below.
                if (adObject == null && Base64Decryptor.decodeString(new byte[]{}, 28).equals(request.getAdType())) {
                    return true;
                }
                break;
            default:
                request.reportError(Base64Decryptor.decodeString(new byte[]{}, 85), Base64Decryptor.decodeString(new byte[]{}, 8) + name);
                AppLog2.logDebug2(this.logTag, StringDecoder.decryptString(new byte[]{}, 68) + name);
                // An unknown type also drops the stored ad data, so a failed request leaves no
                // entry behind.
                removeLoadedAd(request.getId());
                return false;
        }
        // Covers createAdView returning null, for example an unmatched ad type or the paired
        // subtype with three or more requests.
        if (adObject == null) {
            request.reportError(Base64Decryptor.decodeString(new byte[]{}, 167), Base64Decryptor.decodeString(new byte[]{}, 227));
            AppLog2.logDebug2(this.logTag, Base64Decryptor.decodeString(new byte[]{}, 170));
            removeLoadedAd(request.getId());
            return false;
        }
        // Copied to a final local because adObject is reassigned in the switch and so cannot be
        // captured by the Runnable.
        final AdActions deferredView = adObject;
        // Requests with this one name are shown synchronously on the calling thread.
        if (TextUtils.equals(request.getName(), Base64Decryptor.decodeString(new byte[]{}, 233))) {
            showAdInternal(request, source, adObject);
        } else {
            // Other ads are shown on the main thread after a short delay.
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public final void run() {
                    AdManager.deliverAd(AdManager.this, request, source, deferredView);
                }
            }, 200L);
        }
        // True means a view was built and shown or scheduled. A failure inside the delayed show is
        // not reflected here.
        return true;
    }
}
