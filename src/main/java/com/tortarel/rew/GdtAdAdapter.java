/*
 * Routes ad lifecycle calls from the AdBaseAdapter framework to one manager object per ad format,
 * plus two splash singletons. init creates the managers and must run before loadAD, openAD,
 * closeAD or clearTimeOutAd, because those methods use the fields without null checks. Each of
 * those methods reads the request's type string, logs it and walks an if/else chain that compares
 * it with strings from StringDecoder or Base64Decryptor. Only the first matching branch runs, and
 * a type that matches nothing is ignored. loadAdSource sets a privacy setting on the SDK and then
 * initializes the SDK with the source's app id.
 */
package com.tortarel.rew;

import android.app.Activity;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;

import ad.banner.BannerAdManager;
import ad.banner.GdtSdkInitializer;
import ad.banner.InterstitialAdLoader;
import ad.banner.InterstitialAdManager;
import ad.banner.NativeAdManager;
import ad.banner.NativeExpressAdLoader;
import ad.banner.RewardVideoManager;
import ad.banner.SplashAdHelper;
import ad.banner.SplashAdManager;
import app.crypto.Base64Decryptor;
import ad.control.AdBaseAdapter;
import ad.control.ActivityHost;
import ad.control.AdRequest;
import ad.control.ParamStore;
import app.bitmap.AppLog2;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class GdtAdAdapter extends AdBaseAdapter {

    /**
     * Computed once, when the class is initialized, not on each use.
     */
    public static final String TAG = StringDecoder.decryptString(new byte[]{}, 55);

    private static final String adapterName = Base64Decryptor.decodeString(new byte[]{}, 33);

    /**
     * Gets enqueueRequest on load, showAd on open and requestShow on timeout, and has no branch in
     * closeAD.
     */
    private RewardVideoManager mGDTVideoAgent;

    /**
     * Only loadAD and clearTimeOutAd call this manager. openAD and closeAD have no branch for it.
     */
    private NativeExpressAdLoader mGDTNativeExpressAgent;

    /**
     * Gets loadAd, closeAd and releaseAd, but openAD never calls it.
     */
    private NativeAdManager mGDTMsgNativeAgent;

    private InterstitialAdManager mGDTPlaqueAgent;

    private InterstitialAdLoader mGDTPlaqueVideoAgent;

    private BannerAdManager mGDTBannerAgent;


    @Override
    public boolean init(Activity activity) {
        super.init(activity);

        mGDTVideoAgent = new RewardVideoManager();

        mGDTNativeExpressAgent = new NativeExpressAdLoader();

        mGDTMsgNativeAgent = new NativeAdManager();

        mGDTPlaqueAgent = new InterstitialAdManager();

        mGDTPlaqueVideoAgent = new InterstitialAdLoader();

        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 63), StringDecoder.decryptString(new byte[]{}, 10));

        mGDTBannerAgent = new BannerAdManager();
        return true;
    }

    @Override
    public void openSplash(String adCode, String appId, String posId, String adType) {
        // adType must be non-null, since equals is called on it. A matching type goes to
        // SplashAdHelper.requestSplash. Any other value, including an unknown one, falls through
        // to SplashAdManager.loadAd. Neither path uses the fields set in init.
        if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 109))) {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 79), Base64Decryptor.decodeString(new byte[]{}, 139));
            SplashAdHelper.getInstance().requestSplash(adCode, appId, posId);
        } else {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 227), Base64Decryptor.decodeString(new byte[]{}, 122));
            SplashAdManager.getInstance().loadAd(adCode, appId, posId);
        }
    }

    @Override
    public void loadAD(AdRequest adRequest) {
        // The type must be non-null, because every branch below calls equals on it.
        String placementType = adRequest.getType();
        StringBuilder builder = new StringBuilder();
        String message = StringBuilderHelper.buildDecoded(new byte[]{}, 128, builder, placementType);
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 152), message);
        // Two different type strings, this one and the last branch, both lead to
        // mGDTPlaqueVideoAgent.loadAd.
        if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 115))) {
            mGDTPlaqueVideoAgent.loadAd(adRequest);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 239))) {
            mGDTBannerAgent.requestBanner(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 7))) {
            mGDTPlaqueAgent.loadAd(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 33))) {
            SplashAdHelper.getInstance().loadSplashAd(adRequest);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 34))
                || placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 212))) {
            mGDTMsgNativeAgent.loadAd(adRequest);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 97))
                || placementType.equals(StringDecoder.decryptString(new byte[]{}, 8))) {
            // Video loads are queued through enqueueRequest rather than loaded directly.
            mGDTVideoAgent.enqueueRequest(adRequest);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 191))) {
            mGDTNativeExpressAgent.loadAd(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 102))) {
            mGDTPlaqueVideoAgent.loadAd(adRequest);
        }
    }

    @Override
    public void checkAD(AdRequest adRequest) {

    }

    @Override
    public void openAD(AdRequest adRequest, ActivityHost activityHost) {
        String placementType = adRequest.getType();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 111, builder, placementType);
        // The log message is the decoded prefix, then the type, a separator and the ad id. It is
        // used only for the debug log.
        String message = builder.append(StringDecoder.decryptString(new byte[]{}, 190))
                .append(adRequest.getAdId()).toString();
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 241), message);
        // Neither mGDTMsgNativeAgent nor mGDTNativeExpressAgent is called here, so any open
        // request meant for them has no effect in this method.
        if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 121))
                || placementType.equals(StringDecoder.decryptString(new byte[]{}, 122))) {
            mGDTPlaqueVideoAgent.showAd(adRequest, activityHost);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 28))) {
            mGDTBannerAgent.showBanner(adRequest, activityHost);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 192))) {
            mGDTPlaqueAgent.showAd(adRequest, activityHost);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 162))) {
            SplashAdHelper.getInstance().showPreloaded(adRequest, activityHost);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 143))
                || placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 194))) {
            mGDTVideoAgent.showAd(adRequest, activityHost);
        }
    }

    @Override
    public void closeAD(AdRequest adRequest) {
        String placementType = adRequest.getType();
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 73, builder, placementType);
        String message = builder.append(StringDecoder.decryptString(new byte[]{}, 173))
                .append(adRequest.getAdId()).toString();
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 234), message);

        // Only these placement types have something to close
        if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 24))) {
            // A splash close releases the request held by the SplashAdHelper singleton. It does
            // not go to SplashAdManager.
            SplashAdHelper.getInstance().releaseRequest(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 31))) {
            mGDTBannerAgent.destroyBanner(adRequest);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 227))) {
            mGDTPlaqueVideoAgent.clearAd(adRequest);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 89))) {
            mGDTMsgNativeAgent.closeAd(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 246))) {
            mGDTPlaqueAgent.closeAd(adRequest);
        }
    }

    @Override
    public void clearTimeOutAd(AdRequest adRequest) {
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 240), Base64Decryptor.decodeString(new byte[]{}, 40));
        String placementType = adRequest.getType();

        // Each of the seven branches passes the timed-out request to one manager. The method
        // called differs by manager: loadBanner, prepareAd, fetchAd, releaseAd, requestShow,
        // removeAd and preloadAd. An unmatched type does nothing.
        if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 146))) {
            mGDTBannerAgent.loadBanner(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 149))) {
            mGDTPlaqueAgent.prepareAd(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 6))) {
            SplashAdHelper.getInstance().fetchAd(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 95))) {
            mGDTMsgNativeAgent.releaseAd(adRequest);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 72))) {
            mGDTVideoAgent.requestShow(adRequest);
        } else if (placementType.equals(StringDecoder.decryptString(new byte[]{}, 198))) {
            mGDTNativeExpressAgent.removeAd(adRequest);
        } else if (placementType.equals(Base64Decryptor.decodeString(new byte[]{}, 204))) {
            mGDTPlaqueVideoAgent.preloadAd(adRequest);
        }
    }

    @Override
    public void loadAdSource(ParamStore adSource) {
        HashMap<String, Boolean> map = new HashMap<>();
        // The map holds a single key mapped to Boolean.FALSE. It is passed to
        // GlobalSetting.setAgreeReadPrivacyInfo before initSdk, so the setting is already in place
        // when the SDK starts.
        map.put(StringDecoder.decryptString(new byte[]{}, 39), Boolean.FALSE);
        GlobalSetting.setAgreeReadPrivacyInfo(map);

        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 241), Base64Decryptor.decodeString(new byte[]{}, 177));

        // getAppId is the only value read from the ParamStore.
        GdtSdkInitializer.initSdk(adSource.getAppId());

    }

    @Override
    public String getName() {
        // The name is decoded again on every call and not cached.
        return Base64Decryptor.decodeString(new byte[]{}, 215);
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | reads both flags. The result is true when SplashAdHelper is
        // running or SplashAdManager is loading, and false only when both are false.
        return SplashAdHelper.getInstance().running | SplashAdManager.getInstance().isLoading;
    }

}
