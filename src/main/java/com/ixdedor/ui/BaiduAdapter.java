/*
 * Connects a generic ad-control layer to the Baidu mobile ads SDK. loadAD starts a request for
 * each supported ad kind, openAD shows an ad loaded earlier under the same request id, and
 * clearTimeOutAd drops or reports entries that went stale. Loaded ads live in maps keyed by
 * request id, held by six per-kind helper objects that init creates, so init must run before any
 * load, open or clear call. loadAdSource sets up the SDK once per process through a static flag.
 * openSplash sets up and shows a splash straight into a shared container view, outside the
 * request-id flow.
 */
package com.ixdedor.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.cxt.swwfksl.R;

import app.crypto.Base64Decryptor;
import app.crypto.append.DecodedAppender;
import ad.control.AdBaseAdapter;
import ad.control.AdManager;
import ad.control.AdRequest;
import ad.control.ActivityHost;
import ad.control.ParamStore;
import app.ad.boxutil.PageRules;
import app.bitmap.MainThreadHelper;
import app.bitmap.AppLog2;
import app.core.common.view.loading.LoadingViewFactory;
import app.bridge.AgentManager;
import app.logging2.Logger2;
import ad.video.bidding.FeatureFlags;
import ad.video.bidding.AdRequestHelper;
import ad.video.bidding.SplashAdManager;
import ad.video.bidding.RewardAdManager;
import ad.video.bidding.NativeFeedAdHandler;
import ad.video.bidding.SplashAdInitializer;
import ad.video.bidding.InterstitialAdLoader;
import ad.video.bidding.NativeAdHolder;
import ad.video.bidding.AdInitListener;
import ad.video.bidding.AdContext;
import ad.video.bidding.FullScreenVideoLoader;
import ad.video.bidding.ExpressAdLoader;
import ad.video.bidding.AdContainerView;
import ad.video.bidding.SplashAdListener;

public class BaiduAdapter extends AdBaseAdapter {
    public static String TAG = "ad-baidu";
    /**
     * Assigned once, in the static initializer at the end of the class.
     */
    private static final String adapterName;

    private boolean inited;
    /**
     * Per-kind helpers built in init. Each holds the loaded-ad map or response map keyed by
     * request id, which loadAD's callbacks fill, openAD reads and clearTimeOutAd cleans; any use
     * before init meets null fields.
     */
    private NativeAdHolder baiduNative;
    private SplashAdManager baiduSplash;
    private InterstitialAdLoader baiduPlaque;
    private RewardAdManager baiduRewardVideo;
    private FullScreenVideoLoader baiduPlaqueVideo;
    private AdContext baiduNativeModel;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void checkAD(AdRequest adController) {
    }

    /**
     * Picks a load path by comparing the request type with decoded constants. The splash, reward
     * and full-screen paths are posted to the main-thread helper with a 500 ms delay, while the
     * other paths start at once. Types that match no branch fail right away through onLoadError.
     */
    @Override
    public void loadAD(AdRequest adParam) {
        String adType = adParam.getType();
        Logger2.logVerbose(TAG, Base64Decryptor.decodeString(new byte[]{}, 91) + adType);
        if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 209))) {
            baiduPlaque.loadAd(adParam);
        } else if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 9))) {
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    // The splash listener is one shared object on baiduSplash, so the request
                    // being loaded is recorded there before the SDK call is made.
                    baiduSplash.pendingSlot = adParam;
                    // Asks for a 720 by 1280 splash and attaches four decoded key/value extras to
                    // the request.
                    RequestParameters params = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(Base64Decryptor.decodeString(new byte[]{}, 143), Base64Decryptor.decodeString(new byte[]{}, 224)).addExtra(StringDecoder.decryptString(new byte[]{}, 196), StringDecoder.decryptString(new byte[]{}, 100)).addExtra(StringDecoder.decryptString(new byte[]{}, 190), StringDecoder.decryptString(new byte[]{}, 129)).addExtra(Base64Decryptor.decodeString(new byte[]{}, 7), StringDecoder.decryptString(new byte[]{}, 104)).build();
                    AppLog2.logDebug2(TAG, adParam.getPosId() + Base64Decryptor.decodeString(new byte[]{}, 2) + (AdManager.getInstance().getContext() == null));
                    SplashAd splashAd = new SplashAd(AdManager.getInstance().getContext(), adParam.getPosId(), params, baiduSplash.listener);
                    // Stored under the request id before load() runs, so openAD can find it by
                    // that id. A second request with the same id replaces the earlier SplashAd in
                    // the map.
                    baiduSplash.splashAds.put(adParam.getRequestId(), splashAd);
                    splashAd.load();
                }
            }, 500L);
        } else if (adType.equals(StringDecoder.decryptString(new byte[]{}, 141))) {
            // The feed request uses download-confirm policy 3. Its results go to a
            // NativeFeedAdHandler bound to the shared baiduNative holder and this request.
            new BaiduNativeManager(AdManager.getInstance().getApplication(), adParam.getPosId()).loadFeedAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new NativeFeedAdHandler(baiduNative, adParam));
        } else if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 32))) {
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduRewardVideo.requestAd(adParam);
                }
            }, 500L);
        } else if (adType.equals(StringDecoder.decryptString(new byte[]{}, 89))) {
            // Same policy as the feed path, but the results go to an ExpressAdLoader bound to
            // baiduNativeModel.
            new BaiduNativeManager(AdManager.getInstance().getApplication(), adParam.getPosId()).loadExpressAd(new RequestParameters.Builder().downloadAppConfirmPolicy(3).build(), new ExpressAdLoader(baiduNativeModel, adParam));
        } else if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 224))) {
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduPlaqueVideo.loadFullScreenAd(adParam);
                }
            }, 500L);
        } else {
            // The error code is empty; only the decoded message tells the caller that the type was
            // not handled.
            adParam.onLoadError("", Base64Decryptor.decodeString(new byte[]{}, 52));
        }
    }

    /**
     * Shows a loaded ad by finding its request id in the matching helper's map. For interstitial,
     * reward and full-screen ads, the map entry is removed whether or not an ad was found, so each
     * request id can be shown at most once.
     */
    @Override
    public void openAD(AdRequest adParam, ActivityHost host) {
        String str = adParam.getType();
        StringBuilder builder = new StringBuilder();
        DecodedAppender.appendDecoded(new byte[]{}, 96, builder, str);
        Logger2.logVerbose(TAG, builder.append(StringDecoder.decryptString(new byte[]{}, 227)).append(adParam.getRequestId()).toString());
        if (str.equals(Base64Decryptor.decodeString(new byte[]{}, 63))) {
            // Set before the lookup, so the helper tracks this request even when no ad is found
            // and the show error is reported.
            baiduPlaque.currentRequest = adParam;
            ExpressInterstitialAd ad = baiduPlaque.loadedAds.get(adParam.getRequestId());
            if (ad != null) {
                // Report a won bid before showing the ad
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = PageRules.randomizeDown(Integer.valueOf(ad.getECPMLevel()));
                    ad.biddingSuccess(AdRequestHelper.buildParams(Base64Decryptor.decodeString(new byte[]{}, 236), true, price), null);
                }
                ad.show(host.getActivity());
            } else {
                adParam.onShowError(Base64Decryptor.decodeString(new byte[]{}, 62), StringDecoder.decryptString(new byte[]{}, 221));
            }
            // Removal comes after show or the error, so a later open with the same id finds
            // nothing and fails.
            baiduPlaque.loadedAds.remove(adParam.getRequestId());
        } else if (str.equals(StringDecoder.decryptString(new byte[]{}, 122))) {
            baiduSplash.currentSlot = adParam;
            String message;
            // A splash needs both a host and its activity. Without them the branch falls through
            // to the shared onShowError with its own message.
            if (host != null && host.getActivity() != null) {
                baiduSplash.splashAd = baiduSplash.splashAds.get(adParam.getRequestId());
                // Taken out of the map before the null check, so the entry is consumed on this
                // attempt.
                baiduSplash.splashAds.remove(adParam.getRequestId());
                if (baiduSplash.splashAd != null) {
                    if (adParam.isBidding() && !TextUtils.isEmpty(baiduSplash.splashAd.getECPMLevel())) {
                        SplashAd splashAd = baiduSplash.splashAd;
                        int price = PageRules.randomizeDown(Integer.parseInt(splashAd.getECPMLevel()));
                        splashAd.biddingSuccess(AdRequestHelper.buildParams(StringDecoder.decryptString(new byte[]{}, 242), true, price), null);
                    }
                    AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 207));
                    // A fresh container is inflated from the layout and handed to the host through
                    // showView before the SDK renders into it. The return skips the error report
                    // below.
                    baiduSplash.container = (RelativeLayout) View.inflate(AdManager.getInstance().getContext(), R.layout.p8z, null);
                    host.showView(baiduSplash.container, StringDecoder.decryptString(new byte[]{}, 212));
                    baiduSplash.splashAd.show(baiduSplash.container);
                    return;
                }
                AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 40));
                message = Base64Decryptor.decodeString(new byte[]{}, 179);
            } else {
                AppLog2.logDebug2(TAG, Base64Decryptor.decodeString(new byte[]{}, 120));
                message = StringDecoder.decryptString(new byte[]{}, 231);
            }
            // Shared failure exit for both splash cases. The code is empty and the message was
            // chosen in the branch that failed.
            adParam.onShowError("", message);
        } else if (str.equals(StringDecoder.decryptString(new byte[]{}, 70))) {
            // Native ads are shown by the caller
        } else if (str.equals(Base64Decryptor.decodeString(new byte[]{}, 216))) {
            // Same pattern as the interstitial branch, except show() takes no activity here.
            baiduRewardVideo.currentSlot = adParam;
            RewardVideoAd ad = baiduRewardVideo.rewardAds.get(adParam.getRequestId());
            if (ad != null) {
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = PageRules.randomizeDown(Integer.valueOf(ad.getECPMLevel()));
                    ad.biddingSuccess(AdRequestHelper.buildParams(Base64Decryptor.decodeString(new byte[]{}, 188), true, price), null);
                }
                ad.show();
            } else {
                adParam.onShowError(Base64Decryptor.decodeString(new byte[]{}, 20), StringDecoder.decryptString(new byte[]{}, 180));
            }
            baiduRewardVideo.rewardAds.remove(adParam.getRequestId());
        } else if (str.equals(Base64Decryptor.decodeString(new byte[]{}, 170))) {
            // Full-screen video follows the same lookup, bid report, show and remove steps.
            baiduPlaqueVideo.currentAd = adParam;
            FullScreenVideoAd ad = baiduPlaqueVideo.adsMap.get(adParam.getRequestId());
            if (ad != null) {
                if (adParam.isBidding() && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = PageRules.randomizeDown(Integer.parseInt(ad.getECPMLevel()));
                    ad.biddingSuccess(AdRequestHelper.buildParams(Base64Decryptor.decodeString(new byte[]{}, 154), true, price), null);
                }
                ad.show();
            } else {
                adParam.onShowError(Base64Decryptor.decodeString(new byte[]{}, 47), Base64Decryptor.decodeString(new byte[]{}, 178));
            }
            baiduPlaqueVideo.adsMap.remove(adParam.getRequestId());
        } else {
            // Unknown types fail with an empty code and a decoded message.
            adParam.onShowError("", StringDecoder.decryptString(new byte[]{}, 197));
        }
    }

    /**
     * Only one type forwards onClose to the request. Every other type is just logged and gets no
     * close callback from here.
     */
    @Override
    public void closeAD(AdRequest adParam) {
        String adType = adParam.getType();
        if (adType.equals(StringDecoder.decryptString(new byte[]{}, 120))) {
            AppLog2.logDebug2(TAG, Base64Decryptor.decodeString(new byte[]{}, 196));
            adParam.onClose();
        } else {
            Logger2.logVerbose(Base64Decryptor.decodeString(new byte[]{}, 162), StringDecoder.decryptString(new byte[]{}, 238));
        }
    }

    /**
     * Cleans up after a timed-out request. Most kinds hand their map and the request to the
     * helper's reportBiddingFail. The two response-map kinds do that only for bidding requests and
     * otherwise simply remove the entry by request id.
     */
    @Override
    public void clearTimeOutAd(AdRequest adController) {
        String adType = adController.getType();
        if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 32))) {
            baiduPlaque.reportBiddingFail(baiduPlaque.loadedAds, adController);
        } else if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 54))) {
            baiduSplash.reportBiddingFail(baiduSplash.splashAds, adController);
        } else if (adType.equals(StringDecoder.decryptString(new byte[]{}, 198))) {
            // A non-bidding native request has no bid to report, so the stale response is just
            // dropped.
            if (adController.isBidding()) {
                baiduNative.reportBiddingFail(baiduNative.responses, adController);
            } else {
                baiduNative.responses.remove(adController.getRequestId());
            }
        } else if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 191))) {
            baiduRewardVideo.reportBiddingFail(baiduRewardVideo.rewardAds, adController);
        } else if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 172))) {
            if (adController.isBidding()) {
                baiduNativeModel.reportBiddingFail(baiduNativeModel.responses, adController);
            } else {
                baiduNativeModel.responses.remove(adController.getRequestId());
            }
        } else if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 104))) {
            baiduPlaqueVideo.reportBiddingFail(baiduPlaqueVideo.adsMap, adController);
        }
    }

    @Override
    public String getName() {
        // The name comes from a decoded constant.
        return Base64Decryptor.decodeString(new byte[]{}, 171);
    }

    /**
     * The app id is read from store.getUserId(). If it is null, the flag stays false, so a later
     * call can try the setup again.
     */
    @Override
    public void loadAdSource(ParamStore store) {
        Logger2.logVerbose(TAG, StringDecoder.decryptString(new byte[]{}, 196));
        String appId;
        appId = store.getUserId();
        AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 114) + appId);
        // The Baidu SDK is set up only once
        if (!FeatureFlags.enabled) {
            if (appId != null) {
                // The flag is set before the config is built. If building or init throws, later
                // calls still skip setup and never retry.
                FeatureFlags.enabled = true;
                BDAdConfig config = new BDAdConfig.Builder().setAppsid(appId).putExtraParam(Base64Decryptor.decodeString(new byte[]{}, 30), StringDecoder.decryptString(new byte[]{}, 56)).putExtraParam(Base64Decryptor.decodeString(new byte[]{}, 24), Base64Decryptor.decodeString(new byte[]{}, 51)).setDialogParams(new BDDialogParams.Builder().setDlDialogType(0).setDlDialogAnimStyle(1).build()).setBDAdInitListener(new AdInitListener()).build(AdManager.getInstance().getApplication());
                // Guards against a null result from build before calling init().
                if (config != null) {
                    config.init();
                }
                AppLog2.logDebug2(TAG, Base64Decryptor.decodeString(new byte[]{}, 131));
                // Any Throwable from registering the callback is logged and swallowed, so the
                // permission settings below still run.
                try {
                    AgentManager.getInstance().registerWxConfigCallback(new SplashAdInitializer(appId));
                } catch (Throwable e) {
                    AppLog2.logDebug2(TAG, Base64Decryptor.decodeString(new byte[]{}, 113));
                }
                // These four permission switches are set only on the first successful setup, after
                // init().
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
                MobadsPermissionSettings.setPermissionLocation(true);
                MobadsPermissionSettings.setPermissionStorage(true);
                MobadsPermissionSettings.setPermissionAppList(true);
            }
        }
    }

    /**
     * Shows a splash directly, outside the request-id flow. Unlike loadAdSource, it builds and
     * inits a BDAdConfig with the given appId on every call, and adData and textData are not used.
     */
    @Override
    public void openSplash(String placementId, String appId, String adData, String textData) {
        Logger2.logVerbose(TAG, StringDecoder.decryptString(new byte[]{}, 110) + placementId);
        // The new object is discarded; the next line reads the static AdContainerView.instance
        // instead.
        if (AdContainerView.instance == null) {
            new AdContainerView();
        }
        AdContainerView adView = AdContainerView.instance;
        new BDAdConfig.Builder().putExtraParam(Base64Decryptor.decodeString(new byte[]{}, 15), Base64Decryptor.decodeString(new byte[]{}, 123)).putExtraParam(Base64Decryptor.decodeString(new byte[]{}, 117), StringDecoder.decryptString(new byte[]{}, 10)).setAppsid(appId).build(AdManager.getInstance().getApplication()).init();
        // The container is inflated and attached to the found parent only once. Later calls reuse
        // the same view, which stays attached.
        if (adView.adContainer == null) {
            adView.adContainer = (RelativeLayout) View.inflate(AdManager.getInstance().getContext(), R.layout.p8z, null);
            // The found ViewGroup is used without a null check, so a missing container throws
            // here.
            ViewGroup container = AdManager.getInstance().findContainer(StringDecoder.decryptString(new byte[]{}, 149));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(adView.adContainer, layoutParams);
        }
        adView.expressLayout = (RelativeLayout) adView.adContainer.findViewById(R.id.s96);
        // Each call adds another loading view to expressLayout, and nothing here removes the
        // earlier ones.
        View fullView = LoadingViewFactory.getInstance().createView(AdManager.getInstance().getContext(), false);
        adView.expressLayout.addView(fullView);
        adView.expressLayout.setVisibility(View.VISIBLE);
        adView.adContainer.setVisibility(View.VISIBLE);
        // The same 720 by 1280 size as the splash path in loadAD, with its own four decoded
        // extras.
        RequestParameters.Builder builder = new RequestParameters.Builder().setHeight(1280).setWidth(720).addExtra(StringDecoder.decryptString(new byte[]{}, 217), Base64Decryptor.decodeString(new byte[]{}, 228)).addExtra(Base64Decryptor.decodeString(new byte[]{}, 91), StringDecoder.decryptString(new byte[]{}, 70)).addExtra(StringDecoder.decryptString(new byte[]{}, 230), Base64Decryptor.decodeString(new byte[]{}, 128)).addExtra(Base64Decryptor.decodeString(new byte[]{}, 255), Base64Decryptor.decodeString(new byte[]{}, 105));
        // loadAndShow renders into expressLayout, and callbacks go to a SplashAdListener bound to
        // the shared view and this placement.
        new SplashAd(AdManager.getInstance().getContext(), placementId, builder.build(), new SplashAdListener(adView, placementId)).loadAndShow(adView.expressLayout);
    }

    @Override
    public boolean init(Activity act) {
        // The helpers are created before super.init, so they already exist for anything that the
        // base initialization triggers. The method always returns true.
        this.baiduNative = new NativeAdHolder();
        this.baiduSplash = new SplashAdManager();
        this.baiduPlaque = new InterstitialAdLoader();
        this.baiduRewardVideo = new RewardAdManager();
        this.baiduPlaqueVideo = new FullScreenVideoLoader();
        this.baiduNativeModel = new AdContext();
        super.init(act);
        return true;
    }

    static {
        // Runs once, when the class is loaded.
        adapterName = StringDecoder.decryptString(new byte[]{}, 34);
    }
}
