/*
 * Builds splash ad load requests for an AdRequest and tears down a shown splash. loadSplash sizes
 * the slot to the screen and may attach a shared prime slot id and load sequence taken from the
 * request's extra JSON. It then hands a SplashLoadListener to the SDK, and that listener stores
 * rendered ads in splashAds under the request id. dismissSplash later runs on the main thread: it
 * detaches the container registered in containerViews under that id, resets loading and
 * pendingDestroy, and closes the request. A single shared manager sits in the static field, which
 * the constructor assigns.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.cynoria.headline.HeadlineAdAdapter;

import app.bitmap.AppLog2;
import app.bitmap.DeviceUtils;
import app.bitmap.MainThreadHelper;
import app.bitmap.Size2;
import app.crypto.Base64Decryptor;
import ad.control.AdManager;
import ad.control.AdRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager extends SplashStub {
    /**
     * Each constructor call overwrites this, so getInstance returns whichever manager was built
     * most recently.
     */
    public static SplashAdManager instance;
    public RelativeLayout splashRoot = null;
    public AdRequest currentRequest = null;
    public FrameLayout adContainer;
    public boolean loading = false;
    /**
     * Containers keyed by request id; dismissSplash looks one up, detaches it from its parent and
     * drops the entry.
     */
    public SparseArray<ViewGroup> containerViews = new SparseArray<>();
    /**
     * Rendered ads keyed by request id, filled on render success by SplashLoadListener and cleared
     * by SplashShowListener when a bid is lost.
     */
    public SparseArray<CSJSplashAd> splashAds = new SparseArray<>();

    /**
     * When true at dismissal the request is destroyed before onClose; dismissSplash sets it back
     * to false afterwards.
     */
    public boolean pendingDestroy = false;
    /**
     * Counts bidding requests sent without the prime slot id since it was last applied; reset to 0
     * each time it is applied.
     */
    public int retryCount;

    /**
     * Slot id of the first request whose config had prime equal to 1; once set it is reused for
     * all later requests.
     */
    public String primeRitId;

    /**
     * The constructor assigns instance itself, so the new object does not need to be kept here.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }

        return instance;
    }

    public SplashAdManager() {
        new SparseArray<>();
        instance = this;
    }

    public void loadSplash(AdRequest request) {

        // The screen size in pixels becomes the accepted image size, so the creative is requested
        // at full-display dimensions.
        Size2 dm = DeviceUtils.getScreenSize(ActivityUtils.getActivity());
        int width = dm.getWidth();
        int height = dm.getHeight();
        ScreenUtils2.pxToDp(ActivityUtils.getActivity(), height);
        ScreenUtils2.pxToDp(ActivityUtils.getActivity(), width);
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder().setUseSurfaceView(false).setMuted(true).setSplashShakeButton(
                true
        ).build();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(request.getCodeId()) //穿山甲广告位ID
                .setMediationAdSlot(mediationAdSlot)
                .setImageAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);

        // The extra config is optional; when it is empty the slot is built without any prime
        // settings.
        String extJson = request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 113));
        if (!TextUtils.isEmpty(extJson)) {
            try {
                JSONObject ext = new JSONObject(extJson);
                // getInt throws when the prime key is absent, and the outer catch then skips all
                // prime handling; the interval has its own catch, so a missing interval just stays
                // 0.
                int prime = ext.getInt(Base64Decryptor.decodeString(new byte[]{}, 103));
                int interval = 0;
                try {
                    interval = ext.getInt(StringDecoder.decryptString(new byte[]{}, 203));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (prime == 1) {
                    if (primeRitId == null) {
                        primeRitId = request.getCodeId();
                    }
                    // Example with interval 3 on bidding requests: retryCount goes 0 to 1, then 1
                    // to 2, and on the third call 2+1 is not below 3, so the prime id is applied
                    // and the count resets. With interval 0 or a non-bidding request it is applied
                    // every time.
                    if (interval != 0 && request.isBidding()) {
                        // 竞价请求未达到间隔次数时只计数，不设置 PrimeRit
                        if (retryCount + 1 < interval) {
                            retryCount++;

                        } else {
                            if (request.isBidding()) {
                                AppLog2.logDebug2(HeadlineAdAdapter.TAG, request.getName() + Base64Decryptor.decodeString(new byte[]{}, 2) + interval);
                            }
                            adSlotBuilder.setPrimeRit(primeRitId);
                            // Integer.valueOf needs the load-sequence extra to be a numeric
                            // string; a NumberFormatException here is not caught by the
                            // JSONException handlers.
                            adSlotBuilder.setAdloadSeq(Integer.valueOf(request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 35))));
                            AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 63) + primeRitId + Base64Decryptor.decodeString(new byte[]{}, 114) + request.getExtra(StringDecoder.decryptString(new byte[]{}, 116)));
                            retryCount = 0;
                        }
                    } else {
                        if (request.isBidding()) {
                            AppLog2.logDebug2(HeadlineAdAdapter.TAG, request.getName() + Base64Decryptor.decodeString(new byte[]{}, 2) + interval);
                        }
                        adSlotBuilder.setPrimeRit(primeRitId);
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 35))));
                        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 63) + primeRitId + Base64Decryptor.decodeString(new byte[]{}, 114) + request.getExtra(StringDecoder.decryptString(new byte[]{}, 116)));
                        retryCount = 0;
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = adSlotBuilder.build();
        TTAdNative.CSJSplashAdListener adListener = new SplashLoadListener(this, request);

        // A fresh native loader is created on each call from the application held by AdManager.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(AdManager.getInstance().getApplication());
        ttAdNative.loadSplashAd(adSlot, adListener, 5000);// 加载超时（毫秒）

    }

    /**
     * The work is posted to the main thread because removing a view from its parent must happen on
     * the UI thread.
     */
    public void dismissSplash(AdRequest request) {
        MainThreadHelper.post2(new Runnable() {
            @Override
            public void run() {
                ViewGroup container = containerViews.get(request.getId());

                AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 110) + (container == null));
                if (container != null) {
                    ViewGroup parent = ((ViewGroup) container.getParent());
                    if (parent != null) {
                        parent.removeView(container);
                    }
                    containerViews.remove(request.getId());
                }
                loading = false;
                if (request != null) {
                    // The request is destroyed only when a destroy was requested earlier, and
                    // always before onClose.
                    if (pendingDestroy) {
                        request.destroy();
                    }
                    request.onClose();
                }

                // Cleared so the next dismissal does not destroy its request unless flagged again.
                pendingDestroy = false;

            }
        });
    }

}
