/*
 * Loads, caches and shows rewarded video ads through the com.qq.e SDK, keeping one RewardVideoAD
 * per AdRequest id. enqueueRequest parks a request in pendingRequests when an already loaded ad
 * has the same placement id; otherwise it calls loadAd. loadAd builds the ad with a listener,
 * stores it in loadedAds under the request id and starts the load. The listener reports load,
 * price, exposure, reward, click and close back to the request, and after a close, a -1 price or a
 * reportable load error it takes one pending request and enqueues it again. showAd removes a
 * loaded ad from loadedAds and shows it; display callbacks act on currentRequest, while load
 * callbacks act on the request captured in loadAd.
 */
package ad.banner;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.lang.reflect.Field;
import java.util.Map;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoManager extends BidNotifier {
    /**
     * The request whose ad showAd last tried to show. The exposure, reward, click, close and error
     * callbacks read it, so a later showAd call redirects those callbacks to the newer request.
     */
    public AdRequest currentRequest;

    /**
     * Reset to false by each showAd. Set true by onReward, by onVideoComplete, or by an error
     * whose message contains a given text. onADClose reads it to choose between notifyClose and
     * notifyFailed.
     */
    private boolean rewarded = false;
    /**
     * Ads keyed by request id. An entry is added just before loadAD starts and removed when shown,
     * when the eCPM is -1, or on a reportable load error.
     */
    private final SparseArray<RewardVideoAD> loadedAds = new SparseArray<>();
    /**
     * Requests parked because a loaded ad already covers their placement. Entries are keyed by
     * request id, so a duplicate id replaces the earlier entry.
     */
    private final SparseArray<AdRequest> pendingRequests = new SparseArray<>();

    /**
     * Called from the bid callback's onFail. It passes the whole loadedAds array and the request
     * to reportLoss from BidNotifier.
     */
    public void requestShow(AdRequest request) {
        reportLoss(loadedAds, request);
    }

    /**
     * The reward flag and currentRequest are set before any check, so even a failed show changes
     * which request the later display callbacks address.
     */
    public void showAd(final AdRequest request, ActivityHost adCore) {
        AppLog2.logDebug2(
                Base64Decryptor.decodeString(new byte[]{}, 225),
                StringDecoder.decryptString(new byte[]{}, 58) + request.getRequestId()
        );

        rewarded = false;
        currentRequest = request;
        final RewardVideoAD ad = loadedAds.get(request.getRequestId());

        // The message passed to notifyFailed is picked by the first condition that fails, in the
        // order written: a missing ad, an ad already shown, no host, then no activity.
        if (ad == null || ad.hasShown() || adCore == null || adCore.getActivity() == null) {
            String msg;
            if (ad == null) {
                msg = Base64Decryptor.decodeString(new byte[]{}, 26);
            } else if (ad.hasShown()) {
                msg = StringDecoder.decryptString(new byte[]{}, 90);
            } else if (adCore == null) {
                msg = Base64Decryptor.decodeString(new byte[]{}, 93);
            } else if (adCore.getActivity() == null) {
                msg = Base64Decryptor.decodeString(new byte[]{}, 196);
            } else {
                msg = Base64Decryptor.decodeString(new byte[]{}, 233);
            }
            request.notifyFailed("", msg);
            return;
        }

        // reportWin runs while the ad is still in loadedAds. The entry is removed before showAD,
        // so the same request id cannot be shown twice.
        reportWin(loadedAds, request);
        loadedAds.remove(currentRequest.getRequestId());
        ad.showAD(adCore.getActivity());
    }

    /**
     * Parks the request once for each loaded ad whose placement id, found by findPlacementId,
     * equals the request's own. For example, with two loaded ads on the same placement, matchCount
     * becomes 2 but only one pending entry exists, because put uses the same request id both
     * times.
     */
    public void enqueueRequest(AdRequest request) {
        AppLog2.logDebug2(
                StringDecoder.decryptString(new byte[]{}, 120),
                Base64Decryptor.decodeString(new byte[]{}, 201) + request.getRequestId()
        );

        if (loadedAds.size() >= 1) {
            int matchCount = 0;
            for (int i = 0; i < loadedAds.size(); i++) {
                RewardVideoAD rewardVideoAD = loadedAds.valueAt(i);
                if (request.getPlacementId().equals(findPlacementId(rewardVideoAD))) {
                    AppLog2.logDebug2(
                            Base64Decryptor.decodeString(new byte[]{}, 17),
                            Base64Decryptor.decodeString(new byte[]{}, 127)
                    );
                    matchCount++;
                    pendingRequests.put(request.getRequestId(), request);
                }
            }
            // With any match the request waits until a close, a -1 eCPM or a load error drains a
            // pending entry. With no match it falls through and loads a new ad beside the cached
            // ones.
            if (matchCount != 0) return;

            AppLog2.logDebug2(
                    Base64Decryptor.decodeString(new byte[]{}, 204),
                    Base64Decryptor.decodeString(new byte[]{}, 141)
            );
        }
        loadAd(request);
    }

    /**
     * Callers must pass a non-null request: only prepare is guarded, and getPlacementId below is
     * called on the request without a check.
     */
    private void loadAd(final AdRequest request) {
        if (request != null) {
            request.prepare();
        }

        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                AppLog2.logDebug2(
                        StringDecoder.decryptString(new byte[]{}, 228),
                        ParamBuilder.StringBuilderHelper.appendRequestInfo(
                                request,
                                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 113))
                        )
                );
                // The ad is looked up by request id instead of being captured, because it is
                // stored in loadedAds only after this listener is built. A null here means the
                // entry was removed before this callback ran.
                final LiteAbstractAD loadedAd = loadedAds.get(request.getRequestId());

                // An extra-info entry is copied into the request's extras only when the looked-up
                // entry is a non-empty string.
                if (loadedAd != null && loadedAd.getExtraInfo() != null) {
                    String string = (String) loadedAd.getExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 203));
                    if (!TextUtils.isEmpty(string)) {
                        request.putExtra(
                                Base64Decryptor.decodeString(new byte[]{}, 233),
                                (String) loadedAd.getExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 250))
                        );
                    }
                }

                // The request is marked loaded before the event is recorded. In bid mode the
                // recorded price is the ad's eCPM; otherwise it is the request's own price, both
                // as strings.
                request.markLoaded();

                if (loadedAd != null) {
                    String apkInfoUrl = loadedAd.getApkInfoUrl();
                    AppLog2.logDebugTraced(
                            Base64Decryptor.decodeString(new byte[]{}, 22),
                            ParamBuilder.StringBuilderHelper.appendValue(
                                    new byte[]{},47,
                                    new StringBuilder(),
                                    apkInfoUrl
                            )
                    );
                    if (request.isBidMode()) {
                        AdStatReporter.recordEvent(
                                request,
                                apkInfoUrl,
                                loadedAd.getECPM() + ""
                        );
                    } else {
                        AdStatReporter.recordEvent(
                                request,
                                apkInfoUrl,
                                request.getPrice() + ""
                        );
                    }
                } else {
                    // A load callback with no stored ad fails the load instead of recording an
                    // event.
                    request.notifyLoadFailed("", StringDecoder.decryptString(new byte[]{}, 8));
                }
            }

            @Override
            public void onVideoCached() {
                AppLog2.logDebug2(
                        Base64Decryptor.decodeString(new byte[]{}, 20),
                        ParamBuilder.StringBuilderHelper.appendRequestInfo(
                                request,
                                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 4))
                        )
                );
                LiteAbstractAD loadedAd = loadedAds.get(request.getRequestId());

                // In bid mode the request waits for the auction result: onWin forwards notifyWin,
                // and onFail goes through requestShow to reportLoss. Outside bid mode a cached
                // video counts as a win at once.
                if (request.isBidMode()) {
                    if (loadedAd == null) {
                        request.notifyLoadFailed("", StringDecoder.decryptString(new byte[]{}, 72));
                        return;
                    }

                    request.setCallback(new AdRequest.AdCallback() {
                        @Override
                        public void onFail() {
                            AppLog2.logDebugTraced(
                                    StringDecoder.decryptString(new byte[]{}, 19),
                                    StringDecoder.decryptString(new byte[]{}, 244)
                            );
                            requestShow(request);
                        }

                        @Override
                        public void onWin() {
                            AppLog2.logDebugTraced(
                                    Base64Decryptor.decodeString(new byte[]{}, 211),
                                    StringDecoder.decryptString(new byte[]{}, 69)
                            );
                            request.notifyWin();
                        }
                    });
                    // An eCPM of -1 is treated as having no price to report. The request fails,
                    // its ad is dropped and one pending request is enqueued again.
                    if (loadedAd.getECPM() != -1) {
                        request.reportPrice(loadedAd.getECPM());
                    } else {
                        request.notifyLoadFailed("", StringDecoder.decryptString(new byte[]{}, 53));

                        loadedAds.remove(request.getRequestId());

                        // valueAt(0) takes the entry with the smallest request id, since
                        // SparseArray keeps its keys sorted, so it is not necessarily the oldest
                        // one. enqueueRequest may park it again if a matching ad is still loaded.
                        if (pendingRequests.size() > 0) {
                            AdRequest pendingRequest = pendingRequests.valueAt(0);
                            pendingRequests.remove(pendingRequest.getRequestId());
                            enqueueRequest(pendingRequest);
                        }
                    }
                } else {
                    request.notifyWin();
                }
            }

            @Override
            public void onADExpose() {
                AppLog2.logDebug2(
                        StringDecoder.decryptString(new byte[]{}, 8),
                        ParamBuilder.StringBuilderHelper.appendRequestInfo(
                                currentRequest,
                                new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 185))
                        )
                );
                // Display callbacks use currentRequest, the request set by showAd, and skip
                // reporting when it is null.
                if (currentRequest != null) {
                    currentRequest.notifyExposed();
                    // The events recorded by recordEvent at load time are uploaded only once the
                    // ad is exposed, after notifyExposed.
                    AdStatReporter.uploadRecords(currentRequest);
                }
            }

            @Override
            public void onReward(Map<String, Object> info) {
                rewarded = true;
                AppLog2.logDebug2(
                        StringDecoder.decryptString(new byte[]{}, 167),
                        ParamBuilder.StringBuilderHelper.appendRequestInfo(
                                currentRequest,
                                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 79))
                                        .append(info.toString())
                                        .append(Base64Decryptor.decodeString(new byte[]{}, 196))
                        )
                );
                if (currentRequest != null) {
                    currentRequest.notifyReward();
                }
            }

            @Override
            public void onADClick() {
                AppLog2.logDebug2(
                        StringDecoder.decryptString(new byte[]{}, 243),
                        StringDecoder.decryptString(new byte[]{}, 149)
                );
                if (currentRequest != null) {
                    currentRequest.notifyClick();
                }
            }

            @Override
            public void onVideoComplete() {
                AppLog2.logDebug2(
                        StringDecoder.decryptString(new byte[]{}, 105),
                        ParamBuilder.StringBuilderHelper.appendRequestInfo(
                                currentRequest,
                                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 136))
                        )
                );

                // Completing the video counts as rewarded even if onReward never fires.
                rewarded = true;
            }

            @Override
            public void onADClose() {
                AppLog2.logDebug2(
                        StringDecoder.decryptString(new byte[]{}, 36),
                        Base64Decryptor.decodeString(new byte[]{}, 220)
                                + currentRequest.getRequestId()
                                + Base64Decryptor.decodeString(new byte[]{}, 133)
                                + rewarded
                );
                // Without a reward the request fails and a short toast is shown through the
                // application context. notifyFinished follows in both branches.
                if (rewarded) {
                    if (currentRequest != null) {
                        currentRequest.notifyClose();
                    }
                } else {
                    if (currentRequest != null) {
                        currentRequest.notifyFailed("", StringDecoder.decryptString(new byte[]{}, 153));
                    }
                    Toast.makeText(
                            AdManager.getInstance().getApplication(),
                            StringDecoder.decryptString(new byte[]{}, 45),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                if (currentRequest != null) {
                    currentRequest.notifyFinished();
                }

                // A close frees the display, so one pending request is enqueued again. It reloads
                // only if no loaded ad still matches its placement; otherwise it is parked again.
                if (pendingRequests.size() > 0) {
                    AdRequest pendingRequest = pendingRequests.valueAt(0);
                    pendingRequests.remove(pendingRequest.getRequestId());
                    enqueueRequest(pendingRequest);
                }
            }

            @Override
            public void onError(AdError adError) {
                AppLog2.logDebug2(
                        Base64Decryptor.decodeString(new byte[]{}, 58),
                        Base64Decryptor.decodeString(new byte[]{}, 100)
                                + adError.getErrorMsg()
                );

                // Codes 4014 and 4015, and requests in skip or retry status, are not treated as
                // load failures. For those, an error whose message contains a given text counts as
                // a reward, and any other error fails currentRequest. For example, code 1 on a
                // request in neither status fails the load, drops the ad and retries one pending
                // request.
                if (adError.getErrorCode() != 4015 && adError.getErrorCode() != 4014 && request.getStatus() != AdRequest.STATUS_SKIP && request.getStatus() != AdRequest.STATUS_RETRY) {
                    request.notifyLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());

                    loadedAds.remove(request.getRequestId());

                    if (pendingRequests.size() > 0) {
                        AdRequest pendingRequest = pendingRequests.valueAt(0);
                        pendingRequests.remove(pendingRequest.getRequestId());
                        enqueueRequest(pendingRequest);
                    }
                } else if (adError.getErrorMsg().contains(StringDecoder.decryptString(new byte[]{}, 128))) {
                    rewarded = true;
                } else if (currentRequest != null) {
                    currentRequest.notifyFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADShow() {
                AppLog2.logDebug2(
                        Base64Decryptor.decodeString(new byte[]{}, 184),
                        ParamBuilder.StringBuilderHelper.appendRequestInfo(
                                request,
                                new StringBuilder(StringDecoder.decryptString(new byte[]{}, 78))
                        )
                );
            }
        };
        // The ad is built with the application context; an activity is needed only later, in
        // showAd.
        RewardVideoAD ad = new RewardVideoAD(AdManager.getInstance().getApplication(), request.getPlacementId(), rewardVideoADListener);

        // custom data for server-side reward verification
        JSONObject jsonObject = new JSONObject();
        // A JSONException leaves the entries added before it in place, and toString below still
        // runs on the partial object.
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 217), request.getPayload());
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 204), request.getExtraData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any Throwable is caught, so if the verification options cannot be set, the failure is
        // logged and the load continues without them.
        try {
            ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(DeviceInfo.getStoredIdentifier())
                    .setCustomData(jsonObject.toString()).build());
        } catch (Throwable t) {
            AppLog2.logDebug(
                    Base64Decryptor.decodeString(new byte[]{}, 48),
                    StringDecoder.decryptString(new byte[]{}, 155)
            );
        }

        AppLog2.logDebug2(
                StringDecoder.decryptString(new byte[]{}, 223),
                StringDecoder.decryptString(new byte[]{}, 110) + request.getRequestId()
        );
        // The ad is stored before loadAD so that load callbacks can find it by request id.
        loadedAds.put(request.getRequestId(), ad);
        ad.loadAD();
    }

    /**
     * Static accessors give other code the private state of a given manager. The arrays returned
     * are the live fields themselves, so changes through them affect this manager.
     */
    public static SparseArray getLoadedAds(RewardVideoManager rewardVideoManager) {
        return rewardVideoManager.loadedAds;
    }

    /**
     * Returns the value just written, not the previous one.
     */
    public static boolean setRewarded(RewardVideoManager rewardVideoManager, boolean rewarded) {
        rewardVideoManager.rewarded = rewarded;
        return rewarded;
    }

    public static SparseArray getPendingRequests(RewardVideoManager rewardVideoManager) {
        return rewardVideoManager.pendingRequests;
    }

    public static boolean isRewarded(RewardVideoManager rewardVideoManager) {
        return rewardVideoManager.rewarded;
    }

    /**
     * Returns the value of the first declared String field of the ad's runtime class, in
     * getDeclaredFields order, which Java does not specify. Fields inherited from superclasses are
     * not searched. Returns null when no field holds a String, or when access throws; a null field
     * value does not count as a String.
     */
    private String findPlacementId(RewardVideoAD ad) {
        try {
            Class<?> adClass = ad.getClass();//获取类
            Field[] fields = adClass.getDeclaredFields(); //拿到变量,包括私有
            for (Field field : fields) {
                Field f = adClass.getDeclaredField(field.getName()); //getfield函数只能拿公共变量,所以我们需要用getDeclaredField函数
                f.setAccessible(true); //将字段的访问权限设为true:即去除private修饰符的影响
                // For a static field, get ignores the instance, so static String fields can match
                // as well.
                Object fieldValue = f.get(ad);
                if (fieldValue instanceof String) {
                    return (String)fieldValue;
                }
            }
        } catch(NoSuchFieldException e) {
            AppLog2.logDebug2(
                    StringDecoder.decryptString(new byte[]{}, 1),
                    Base64Decryptor.decodeString(new byte[]{}, 78) + e.getMessage()
            );
        } catch(IllegalAccessException e) {
            AppLog2.logDebug2(
                    StringDecoder.decryptString(new byte[]{}, 215),
                    StringDecoder.decryptString(new byte[]{}, 161) + e.getMessage()
            );
        }
        return null;
    }
}
