/*
 * Loads, shows and tears down full-screen interstitial ads, keeping one ad per request id in adMap
 * from loadAd until showAd or onNoAD removes it. loadAd builds the ad against the current activity
 * and forwards SDK callbacks to the AdRequest. Readiness is signalled either when the ad is
 * received or after its video is cached, and for bidding requests success waits for the bid
 * outcome set through setBidCallback. showAd must follow a successful load for the same request
 * id, and openedFlags links onADOpened to the dismissal callback fired on close.
 */
package ad.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class InterstitialAdLoader extends BidNotifier {

    /**
     * Ads keyed by request id. Entries are added before loading starts and removed by showAd or
     * onNoAD, so callback lookups after that return null.
     */
    private final SparseArray<UnifiedInterstitialAD> adMap = new SparseArray<>();
    /**
     * Per-request flag, set false when the ad becomes ready and true in onADOpened; onADClosed
     * reads it and then deletes it. SparseBooleanArray.get returns false for a missing key, so a
     * close with no prior open never fires a dismissal.
     */
    private final SparseBooleanArray openedFlags = new SparseBooleanArray();

    /**
     * Applies playback options before loadFullScreenAD runs: muted autoplay, no detail page, a
     * cover image and a progress bar, with accepted video length bounded between 5 and 60.
     */
    private void configureVideo(UnifiedInterstitialAD ad) {
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setEnableDetailPage(false)
                .setAutoPlayPolicy(1)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .build();
        ad.setVideoOption(option);
        ad.setMinVideoDuration(5);
        ad.setMaxVideoDuration(60);
    }

    /**
     * Delegates to the inherited reportLoss with the shared ad map; no ad is created here.
     */
    public void preloadAd(AdRequest request) {
        reportLoss(adMap, request);
    }

    /**
     * Shows the ad loaded for this request id on the host's activity. The entry is removed whether
     * showing succeeds or not, so a second call for the same id reports a show failure.
     */
    public void showAd(AdRequest request, ActivityHost host) {
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 167), StringDecoder.decryptString(new byte[]{}, 208));
        UnifiedInterstitialAD ad = adMap.get(request.getRequestId());
        if (ad == null || host == null || host.getActivity() == null) {
            request.onShowFailed(Base64Decryptor.decodeString(new byte[]{}, 164), Base64Decryptor.decodeString(new byte[]{}, 54));
        } else {
            // The win is reported before showing, while the ad is still present in adMap.
            reportWin(adMap, request);
            ad.showFullScreenAD(host.getActivity());
        }
        adMap.remove(request.getRequestId());
    }

    public void clearAd(AdRequest request) {
    }

    /**
     * Returns silently when there is no current activity or it is finishing or destroyed, so the
     * request then receives no load callback at all.
     */
    public void loadAd(AdRequest request) {
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 115), StringDecoder.decryptString(new byte[]{}, 138) + request.getAdUnitId() + (AdManager.getInstance().getCurrentActivity() == null));
        Activity activity = AdManager.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        // The listener closes over request, so its callbacks report to this request and look the
        // ad up by request id instead of holding the instance.
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, request.getAdUnitId(), new UnifiedInterstitialADListener() {
            public void notifyAdReady() {
                // Reset here so that an ad which becomes ready but is never opened does not
                // trigger onAdDismissed when it closes.
                openedFlags.put(request.getRequestId(), false);
                LiteAbstractAD ad = adMap.get(request.getRequestId());
                // Bidding requests report a price and only call onLoadSuccess once the bid is won;
                // non-bidding requests succeed at once.
                if (request.isBidding()) {
                    if (ad == null) {
                        request.onLoadFailed("", StringDecoder.decryptString(new byte[]{}, 17));
                    } else {
                        // 同步广点通上面的价格
                        int eCPM = ad.getECPM();
                        // The callback is registered before reportEcpm so that the bid outcome
                        // following the price report has a handler: losing reports the loss
                        // against adMap, and winning completes the load.
                        request.setBidCallback(new AdRequest.AdCallback() {
                            @Override
                            public void onFail() {
                                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 198), StringDecoder.decryptString(new byte[]{}, 75));
                                reportLoss(adMap, request);
                            }

                            @Override
                            public void onWin() {
                                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 195), StringDecoder.decryptString(new byte[]{}, 237));
                                request.onLoadSuccess();
                            }
                        });
                        // A value of -1 is treated as no price and fails the load instead of
                        // entering the bid.
                        if (eCPM != -1) {
                            request.reportEcpm(eCPM);
                        } else {
                            request.onLoadFailed("", Base64Decryptor.decodeString(new byte[]{}, 126));
                        }
                    }
                } else {
                    request.onLoadSuccess();
                }
            }

            @Override
            public void onADClicked() {
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 65), StringBuilderHelper.appendAdInfo(request, new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 227))));
                request.onClicked();
            }

            @Override
            public void onADClosed() {
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 112), StringDecoder.decryptString(new byte[]{}, 61));
                // Dismissal fires only if onADOpened set the flag after the ad last became ready.
                if (openedFlags.get(request.getRequestId())) {
                    request.onAdDismissed();
                }
                openedFlags.delete(request.getRequestId());
                request.onClosed();
                // The ad is closed and destroyed only if it is still registered; showAd removes
                // its entry right after showing it.
                UnifiedInterstitialAD ad = adMap.get(request.getRequestId());
                if (ad != null) {
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 105), StringDecoder.decryptString(new byte[]{}, 158));
                    ad.close();
                    ad.destroy();
                }
            }

            @Override
            public void onADExposure() {
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 15), StringBuilderHelper.appendAdInfo(request, new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 59))));
                // Exposure is passed to the request before its stored records are uploaded.
                request.onExposed();
                AdStatReporter.uploadRecords(request);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 139), StringBuilderHelper.appendAdInfo(request, new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 114))));
                openedFlags.put(request.getRequestId(), true);
            }

            @Override
            public void onADReceive() {
                request.onReceived();

                UnifiedInterstitialAD ad = adMap.get(request.getRequestId());
                // One extra-info value is copied into the request extras only when the SDK
                // returned extra info and that value is a non-empty string.
                if (ad != null && ad.getExtraInfo() != null && !TextUtils.isEmpty((String) ad.getExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 131)))) {
                    request.putExtra(StringDecoder.decryptString(new byte[]{}, 86), (String) ad.getExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 82)));
                }
                if (ad != null) {
                    String apkInfoUrl = ad.getApkInfoUrl();
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 101), StringBuilderHelper.formatTimer(new byte[]{}, 96, new StringBuilder(), apkInfoUrl));
                    // The recorded price comes from the ad for bidding requests and from the
                    // request's configured eCPM otherwise, and is turned into text by
                    // concatenation; for example, an eCPM of 350 becomes "350".
                    AdStatReporter.recordEvent(request, apkInfoUrl, (request.isBidding() ? ad.getECPM() : request.getConfiguredEcpm()) + "");
                }

                if (ad != null) {
                    // 类型 2 等 onVideoCached 回调后再通知就绪
                    if (ad.getAdPatternType() != 2) {
                        notifyAdReady();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 194), Base64Decryptor.decodeString(new byte[]{}, 188) + adError.getErrorCode() + StringDecoder.decryptString(new byte[]{}, 115) + adError.getErrorMsg());
                // The error code is passed on as a string, and the entry is dropped so that a
                // later showAd for this id reports a show failure.
                request.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                adMap.remove(request.getRequestId());
            }

            @Override
            public void onRenderFail() {
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 50), StringBuilderHelper.appendAdInfo(request, new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 22))));
            }

            @Override
            public void onRenderSuccess() {
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 5), StringBuilderHelper.appendAdInfo(request, new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 79))));
            }

            @Override
            public void onVideoCached() {
                // Ready point for ads that wait for their video; it runs the same bidding or
                // immediate-success flow as the receive path.
                notifyAdReady();
            }

        });
        // Registered before loadFullScreenAD so that callbacks triggered by the load can find the
        // ad by request id, and configured before loading so the video options apply.
        adMap.put(request.getRequestId(), ad);
        configureVideo(ad);
        ad.loadFullScreenAD();
        // Media callbacks are attached after the load call and only write debug logs.
        ad.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoComplete() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 61), Base64Decryptor.decodeString(new byte[]{}, 3));
            }

            @Override
            public void onVideoError(AdError adError) {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 31), StringDecoder.decryptString(new byte[]{}, 188) + adError.getErrorCode() + StringDecoder.decryptString(new byte[]{}, 190) + adError.getErrorMsg());
            }

            @Override
            public void onVideoInit() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 94), StringDecoder.decryptString(new byte[]{}, 169));
            }

            @Override
            public void onVideoLoading() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 206), StringDecoder.decryptString(new byte[]{}, 47));
            }

            @Override
            public void onVideoPageClose() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 245), Base64Decryptor.decodeString(new byte[]{}, 118));
            }

            @Override
            public void onVideoPageOpen() {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 225), Base64Decryptor.decodeString(new byte[]{}, 122));
            }

            @Override
            public void onVideoPause() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 38), StringDecoder.decryptString(new byte[]{}, 149));
            }

            @Override
            public void onVideoReady(long l) {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 201), StringBuilderHelper.formatDuration(new byte[]{}, 226, new StringBuilder(), l));
            }

            @Override
            public void onVideoStart() {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 49), StringDecoder.decryptString(new byte[]{}, 147));
            }
        });
        ad.setRewardListener(new ADRewardListener() {
            @Override
            public void onReward(Map<String, Object> map) {
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 29), StringDecoder.decryptString(new byte[]{}, 21) + map.get(StringDecoder.decryptString(new byte[]{}, 207)));
                // Each reward callback credits the request with an amount of 1, whatever the
                // reward map holds.
                request.onReward(1);
            }
        });
    }

}
