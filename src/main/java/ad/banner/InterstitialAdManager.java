/*
 * Manages interstitial ads keyed by request id. loadAd builds a UnifiedInterstitialAD on the top
 * activity, stores it in ads, sets its video options and starts the load. The SDK listener then
 * moves the request through its receive, render, exposure, click and close reports. showAd looks
 * up the stored ad, reports a win through the inherited reportWin and shows it, while closeAd and
 * prepareAd close an earlier ad. The two SparseArrays are the shared state, and shownFlags lets
 * onADClosed report a close only for an ad that was opened.
 */
package ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.sdk.core.manager.SdkManager;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

/**
 * Extends BidNotifier for reportWin and reportLoss, which take the whole ads map together with the
 * request.
 */
public class InterstitialAdManager extends BidNotifier {
    /**
     * Holds the live ad for each request id. loadAd fills it before loading starts, and onNoAD
     * removes the entry. onADClosed destroys the ad but leaves its entry in place.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    // Per request id: true once the ad has been opened, false after rendering
    private final SparseArray<Boolean> shownFlags = new SparseArray<>();

    /**
     * Called by loadAd after the ad is stored and before loadAD, so these settings apply to the
     * load. Sets default video options, caps the maximum video duration at 10 in the SDK's units,
     * and adds a media listener whose callbacks only log.
     */
    private void configureVideo(UnifiedInterstitialAD ad) {
        AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 146));
        // A builder with no settings, so the SDK's default video options apply.
        ad.setVideoOption(new VideoOption.Builder()
                .build());
        ad.setMaxVideoDuration(10);
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 237));
            }

            @Override
            public void onVideoError(AdError err) {
                // Joins the error code and message with fixed text into one log entry.
                String errReport = Base64Decryptor.decodeString(new byte[]{}, 234) + err.getErrorCode() + Base64Decryptor.decodeString(new byte[]{}, 153) + err.getErrorMsg();
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 53), errReport);
            }

            @Override
            public void onVideoInit() {
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 65), Base64Decryptor.decodeString(new byte[]{}, 63));
            }

            @Override
            public void onVideoLoading() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 250), Base64Decryptor.decodeString(new byte[]{}, 97));
            }

            @Override
            public void onVideoPageClose() {
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 99), Base64Decryptor.decodeString(new byte[]{}, 28));
            }

            @Override
            public void onVideoPageOpen() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 125));
            }

            @Override
            public void onVideoPause() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 166), Base64Decryptor.decodeString(new byte[]{}, 82));
            }

            @Override
            public void onVideoReady(long l) {
                StringBuilder builder = new StringBuilder();
                // ParamBuilder appends the reported duration l to a prefix, and the result is
                // logged.
                String duration = ParamBuilder.buildWithLong(new byte[]{}, 113, builder, l);
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 150), duration);
            }

            @Override
            public void onVideoStart() {
                AppLog2.logDebug2(StringDecoder.decode(new byte[]{}, 185), Base64Decryptor.decodeString(new byte[]{}, 94));
            }
        });
    }

    /**
     * Closes any ad already held for this request id, then reports a loss over the ads map. The
     * close comes first, so the old ad is shut before the loss is reported.
     */
    public void prepareAd(AdRequest request) {
        closeAd(request);
        reportLoss(ads, request);
    }

    public void showAd(AdRequest request, ActivityHost hostView) {
        UnifiedInterstitialAD ad = ads.get(request.getRequestId());
        // Fails the request when no ad is stored for its id, either because none was loaded or
        // because onNoAD removed it, or when the host has no activity. The early return means no
        // win is reported.
        if (ad == null || hostView == null || hostView.getActivity() == null) {
            request.fail("", StringDecoder.decode(new byte[]{}, 89));
            return;
        }
        // The win is reported before show, so it is recorded even if show does nothing.
        reportWin(ads, request);
        // The ad is shown on SdkManager's current activity, not on hostView's activity. hostView
        // is only checked for null.
        ad.show(SdkManager.getSharedInstance().getCurrentActivity());
    }

    /**
     * Any Throwable from close is caught and its message logged, so prepareAd still goes on to
     * reportLoss.
     */
    public void closeAd(AdRequest request) {
        try {
            // When no ad is stored for the id, nothing happens.
            if (ads.get(request.getRequestId()) != null) {
                ads.get(request.getRequestId()).close();
            }
        } catch (Throwable e) {
            AppLog2.logDebug(StringDecoder.decode(new byte[]{}, 173), Base64Decryptor.decodeString(new byte[]{}, 171) + e.getMessage());
        }
    }

    public void loadAd(AdRequest request) {
        // Logs the position id along with whether the top activity is null.
        AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 247) + request.getPosId() + (AdManager.getInstance().getTopActivity() == null));
        Activity topActivity = AdManager.getInstance().getTopActivity();
        // With no usable top activity the method returns silently. No ad is created and no failure
        // is reported to the request.
        if (topActivity == null || topActivity.isFinishing() ||
                topActivity.isDestroyed()
        ) {
            return;
        }
        // The listener captures request, and each callback fetches the ad from ads by request id.
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(topActivity, request.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                StringBuilder builder = new StringBuilder()
                        .append(Base64Decryptor.decodeString(new byte[]{}, 196));
                String message = ParamBuilder.buildWithRequest(request, builder);
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 38), message);
                request.reportClick();
            }

            @Override
            public void onADClosed() {
                AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 126), Base64Decryptor.decodeString(new byte[]{}, 4));
                // A close is reported only when shownFlags holds true, meaning onADOpened ran. The
                // flag is removed, so a repeated onADClosed reports no second close. notifyClosed
                // runs in every case.
                if (shownFlags.get(request.getRequestId()) != null && shownFlags.get(request.getRequestId())) {
                    shownFlags.remove(request.getRequestId());
                    request.reportClose();
                }
                request.notifyClosed();
                UnifiedInterstitialAD ad = ads.get(request.getRequestId());
                if (ad != null) {
                    AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 87), Base64Decryptor.decodeString(new byte[]{}, 118));
                    // The ad is closed and destroyed, but its entry stays in ads.
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onADExposure() {
                StringBuilder builder = new StringBuilder()
                        .append(Base64Decryptor.decodeString(new byte[]{}, 158));
                String message = ParamBuilder.buildWithRequest(request, builder);
                AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 97), message);
                // Exposure is reported, then the records kept by recordEvent in onADReceive are
                // uploaded.
                request.reportExposure();
                AdStatReporter.uploadRecords(request);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                StringBuilder builder = new StringBuilder()
                        .append(Base64Decryptor.decodeString(new byte[]{}, 173));
                String message = ParamBuilder.buildWithRequest(request, builder);
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 43), message);
                // Marks the ad as opened, replacing the false set in onRenderSuccess, so that
                // onADClosed reports a close.
                shownFlags.put(request.getRequestId(), true);
            }

            @Override
            public void onADReceive() {
                StringBuilder builder = new StringBuilder()
                        .append(Base64Decryptor.decodeString(new byte[]{}, 1));
                String message = ParamBuilder.buildWithRequest(request, builder);
                AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 217), message);
                // Receive is reported before the lookup, so it happens even when no ad is found.
                request.reportReceive();
                UnifiedInterstitialAD ad = ads.get(request.getRequestId());
                if (ad == null) {
                    return;
                }
                String apkUrl = ad.getApkInfoUrl();
                // The extra is set only when the value under one key is non-empty. The stored
                // value is read under a separately decoded key.
                if (ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 179)))) {
                    String extraValue = (String) ad.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 96));
                    request.setExtra(Base64Decryptor.decodeString(new byte[]{}, 143), extraValue);
                }
                StringBuilder urlBuilder = new StringBuilder();
                String urlMessage = ParamBuilder.buildWithString(new byte[]{}, 74, urlBuilder, apkUrl);
                AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 134), urlMessage);
                // The price recorded is the SDK's eCPM for bidding requests and the request's own
                // price otherwise, turned into a string by concatenation. For example, an eCPM of
                // 350 is recorded as "350".
                if (request.isBidding()) {
                    AdStatReporter.recordEvent(request, apkUrl, "" + ad.getECPM());
                } else {
                    AdStatReporter.recordEvent(request, apkUrl, "" + request.getPrice());
                }
            }

            @Override
            public void onNoAD(AdError err) {
                // The entry is removed before the failure is reported, so a later showAd for this
                // id fails the request.
                ads.remove(request.getRequestId());
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 158) + err.getErrorCode() + StringDecoder.decode(new byte[]{}, 87) + err.getErrorMsg());
                request.reportFail(String.valueOf(err.getErrorCode()), err.getErrorMsg());
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {
                UnifiedInterstitialAD ad = ads.get(request.getRequestId());
                // In bidding, a missing ad fails the request and returns before the callback is
                // set.
                if (request.isBidding()) {
                    if (ad == null) {
                        request.reportFail("", Base64Decryptor.decodeString(new byte[]{}, 68));
                        return;
                    }
                    int ecpm = ad.getECPM();
                    // Set before the eCPM check, so the callback stays on the request even when
                    // the bid then fails. onWin reports a win and onFail reports a loss over ads.
                    request.setCallback(new AdRequest.AdCallback() {
                        @Override
                        public void onWin() {
                            AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 152));
                            request.reportWin();
                        }

                        @Override
                        public void onFail() {
                            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 74), Base64Decryptor.decodeString(new byte[]{}, 210));
                            reportLoss(ads, request);
                        }
                    });
                    // An eCPM of -1 means the bid price is unavailable
                    if (ecpm == -1) {
                        // Returns before shownFlags is set, so onADClosed reports no close for
                        // this request.
                        request.reportFail("", StringDecoder.decode(new byte[]{}, 228));
                        return;
                    }
                    // Reports the SDK price. For example, an ecpm of 350 is passed on as 350 and
                    // later decides between onWin and onFail.
                    request.reportEcpm(ecpm);
                } else {
                    // Outside bidding, a win is reported as soon as rendering succeeds.
                    request.reportWin();
                }
                // Records that rendering finished but the ad is not open yet. onADOpened later
                // turns this to true.
                shownFlags.put(request.getRequestId(), false);
            }

            @Override
            public void onVideoCached() {
                AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 57));
            }
        });
        // Stored before loadAD so that the asynchronous callbacks can find the ad by request id.
        ads.put(request.getRequestId(), ad);
        configureVideo(ad);
        // Starts an asynchronous load, with results arriving in the listener above.
        ad.loadAD();
    }
}
