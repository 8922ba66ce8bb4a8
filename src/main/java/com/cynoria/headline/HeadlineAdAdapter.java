/*
 * Adapts one ad network, reached through the TTAdSdk, to the shared AdBaseAdapter contract of
 * loading, showing, closing and expiring ads. loadAD routes each request type either to a loader
 * object or to a direct SDK load, and results are kept per request id in the caches that init
 * creates. openAD later looks up the cached ad by request id, reports a bidding win when the
 * request is bidding, and shows the ad in the host. closeAD and clearTimeOutAd tear down and evict
 * those entries, and clearTimeOutAd also reports a bidding loss. openSplash runs a separate
 * launch-splash path through the shared SplashHolder and NativeSplashAd singletons, and init must
 * run before the other calls because they read the caches it creates.
 */
package com.cynoria.headline;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cxt.swwfksl.R;
import com.tortarel.countdown.CircleCountdownView;

import java.util.ArrayList;

import guard.strings.cipher.core.impl.StringCipher;
import adkit.text.format.core.TextAppender;
import app.ad.boxutil.PageRules;
import ad.control.AdBaseAdapter;
import ad.control.AdManager;
import ad.control.ActivityHost;
import ad.control.AdRequest;
import ad.control.ParamStore;
import ads.nativead.view.AdContainerView;
import ads.nativead.view.NativeAd;
import app.event.toast.ViewUtils;
import app.bitmap.AppLog2;
import app.sdk.core.manager.SdkManager;
import app.promo.banner.PromoConfig;
import ad.express.loader.AdPlaceholder;
import ad.express.loader.AdSdkManager;
import ad.express.loader.AppDownloadLogger;
import ad.express.loader.DislikeListener;
import ad.express.loader.ExpressAdCache;
import ad.express.loader.ExpressAdListener;
import ad.express.loader.ExpressAdLoadListener;
import ad.express.loader.ExpressAdLoadListener2;
import ad.express.loader.ExpressAdRenderListener;
import ad.express.loader.FeedAdLoadListener;
import ad.express.loader.FeedAdLoadListener2;
import ad.express.loader.FeedAdLoader;
import ad.express.loader.FullScreenVideoCallback;
import ad.express.loader.NativeAdCache;
import ad.express.loader.NativeAdLoadListener;
import ad.express.loader.NativeExpressAdLoader;
import ad.express.loader.NativeSplashAd;
import ad.express.loader.NoopClickListener;
import ad.express.loader.RewardVideoAdLoader;
import ad.express.loader.RewardVideoListener;
import ad.express.loader.RewardVideoShowTask;
import ad.express.loader.ScreenUtils2;
import ad.express.loader.SlotCloseListener;
import ad.express.loader.SplashAdCallback;
import ad.express.loader.SplashAdHandler;
import ad.express.loader.SplashAdManager;
import ad.express.loader.SplashHolder;
import ad.express.loader.FullScreenVideoLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public entry point does its own string-switch on AdRequest.getType(), and the branch
 * numbers are local to each method. For example, the type hashing to -1396342996 is branch 2 in
 * openAD, 3 in loadAD, 2 in closeAD and 0 in clearTimeOutAd.
 */
public class HeadlineAdAdapter extends AdBaseAdapter {
    public static String TAG = "ad-headline";
    /**
     * Resolved once when the class loads. getName resolves its own string separately and does not
     * read this field.
     */
    public static final String adapterName = StringCipher.decrypt(new byte[]{}, 87);
    private SharedPreferences.Editor edit;
    /**
     * Banner express ads keyed by request id in expressAds, plus adCodeId and adIndex, which
     * loadAD uses to chain bidding preloads across requests.
     */
    private ExpressAdCache headlineBanner;
    private AdPlaceholder headlineDraw;
    /**
     * Loader for loadAD branch 9. Its ads map is evicted, with a loss report for bidding requests,
     * in clearTimeOutAd branch 5.
     */
    private NativeExpressAdLoader headlineMsgModel;
    /**
     * Loader for loadAD branch 6. Its feedAds map is evicted in clearTimeOutAd branch 3.
     */
    private FeedAdLoader mHeadlineMsgNative;
    /**
     * Shared by several branches. nativeAds and bitmaps feed the native splash in openAD branch 1,
     * adSlots and currentIndex feed openAD branch 6, and the enabled flag is set by openAD branch
     * 3.
     */
    private NativeAdCache mHeadlineNative;
    /**
     * Full-screen video ads in adCache, keyed by request id. They are not removed when shown, only
     * in closeAD branches 7 and 8 or on timeout.
     */
    private FullScreenVideoLoader mHeadlinePlaqueVideo;
    /**
     * Reward video ads in adsById, keyed by request id. They are removed only in closeAD branch 9
     * or on timeout.
     */
    private RewardVideoAdLoader mHeadlineVideo;
    private SharedPreferences sp;

    @Override
    public void loadAdSource(ParamStore load) {
        AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 156) + DeviceInfo.getStoredIdentifier());
        AdSdkManager.getInstance().init(load.getAppId());
    }

    @Override
    public String getName() {
        return StringCipher.decrypt(new byte[]{}, 96);
    }

    @Override
    public boolean init(Activity activity) {
        mHeadlineVideo = new RewardVideoAdLoader();
        mHeadlineMsgNative = new FeedAdLoader();
        mHeadlinePlaqueVideo = new FullScreenVideoLoader();
        mHeadlineNative = new NativeAdCache();
        headlineMsgModel = new NativeExpressAdLoader();
        headlineDraw = new AdPlaceholder();
        headlineBanner = new ExpressAdCache();
        super.init(activity);
        return true;
    }

    @Override
    public void openAD(AdRequest model, ActivityHost host) {
        String type = model.getType();
        StringBuilder builder = new StringBuilder();
        TextAppender.appendTagged(new byte[]{}, 243, builder, type);
        AppLog2.logDebug2(TAG, builder.append(StringCipher.decrypt(new byte[]{}, 69)).append(model.getAdPosition()).toString());
        // Map the ad type to a branch index; unknown types fall through to no action.
        int index;
        // The hash is matched first and then confirmed with equals, so a different string with the
        // same hash still yields -1. Branches 4, 5 and 10 are produced here but have no case
        // below, so those types fall to default and nothing is shown or reported.
        switch (type.hashCode()) {
            case -2143881299:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 84)) ? 3 : -1;
                break;
            case -1733298371:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 21)) ? 6 : -1;
                break;
            case -1643404568:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 221)) ? 1 : -1;
                break;
            case -1396342996:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 171)) ? 2 : -1;
                break;
            case -985760068:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 52)) ? 7 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 151)) ? 0 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 153)) ? 5 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 10)) ? 9 : -1;
                break;
            case 115328330:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 158)) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 201)) ? 8 : -1;
                break;
            case 2027751386:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 28)) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            // Splash branch. A host with a live activity is required; without one, the failure is
            // logged and reported through notifyShowFailed.
            case 0: {
                SplashAdManager splashAdManager = SplashAdManager.getInstance();
                if (host != null && host.getActivity() != null) {
                    // splashAds is the SplashAdManager map that loadAD branch 5 fills through
                    // loadSplash for this same type. A missing entry with a valid host leads to
                    // the break below without any callback.
                    CSJSplashAd ad = splashAdManager.splashAds.get(model.getRequestId());
                    if (model.isBidding() && ad != null) {
                        // The bid price comes from the ad's media extra info and is passed through
                        // PageRules.randomizeDown before win. The cast requires the stored value
                        // to be an Integer.
                        ad.win((double) PageRules.randomizeDown((Integer) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 211))));
                    }
                    if (ad != null) {
                        SplashAdManager manager = SplashAdManager.getInstance();
                        RelativeLayout splashRoot = manager.splashRoot;
                        // A splash root still attached from an earlier show is detached first, and
                        // that earlier request is told it closed. This keeps at most one splash
                        // root on screen.
                        if (splashRoot != null) {
                            ViewGroup parent = (ViewGroup) splashRoot.getParent();
                            if (parent != null) {
                                parent.removeView(manager.splashRoot);
                            }
                            manager.splashRoot = null;
                            AdRequest previousRequest = manager.currentRequest;
                            if (previousRequest != null) {
                                previousRequest.notifyClosed();
                            }
                        }
                        // Setting loading makes onBackPressed return true, so the back key is
                        // consumed while this splash is up.
                        manager.loading = true;
                        AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 47));
                        manager.currentRequest = model;
                        manager.pendingDestroy = false;
                        // The root is inflated against the application context and handed to the
                        // host. The ad container inside it is then cached on the manager so the
                        // callback can reach it.
                        manager.splashRoot = (RelativeLayout) View.inflate(AdManager.getInstance().getApplication(), R.layout.tx8, null);
                        host.showView(manager.splashRoot, StringCipher.decrypt(new byte[]{}, 91));
                        manager.adContainer = (FrameLayout) manager.splashRoot.findViewById(R.id.s96);
                        manager.splashRoot.setVisibility(View.VISIBLE);
                        manager.adContainer.setVisibility(View.VISIBLE);
                        // The root is recorded under the request id, so later teardown for this
                        // request can find its view.
                        manager.containerViews.put(manager.currentRequest.getRequestId(), manager.splashRoot);
                        if (manager.splashRoot == null) {
                            StringBuilder nullBuilder = new StringBuilder();
                            TextAppender.appendFlag(new byte[]{}, 175, nullBuilder, false);
                            AppLog2.logDebug2(TAG, nullBuilder.append(manager.splashRoot == null).toString());
                        } else {
                            View splashView = ad.getSplashView();
                            manager.adContainer.removeAllViews();
                            // Any previous child is cleared before the SDK splash view is added.
                            // The listener receives the manager so it can act on the same shared
                            // state.
                            manager.adContainer.addView(splashView);
                            ad.setSplashAdListener(new SplashAdCallback(manager));
                        }
                        // The ad is dropped from splashAds after use. A second openAD for the same
                        // id then finds null and does nothing.
                        splashAdManager.splashAds.remove(model.getRequestId());
                    }
                    break;
                }
                AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 59));
                model.notifyShowFailed("", StringDecoder.decryptString(new byte[]{}, 31));
                break;
            }
            case 1: {
                // Native splash branch. Both the native ad and its bitmap must be cached under the
                // request id; if either is missing, nothing is shown and no failure is reported.
                if (host != null && host.getActivity() != null) {
                    if (mHeadlineNative.nativeAds.get(model.getRequestId()) != null
                            && mHeadlineNative.bitmaps.get(model.getRequestId()) != null) {
                        NativeSplashAd nativeSplashAd = NativeSplashAd.getInstance();
                        TTNativeAd ad = mHeadlineNative.nativeAds.get(model.getRequestId());
                        Bitmap bitmap = mHeadlineNative.bitmaps.get(model.getRequestId());
                        // showSplash decides whether the splash view could be attached. On failure
                        // the request gets both a show-failed and a closed callback, so the caller
                        // does not wait for a close that will never come.
                        if (nativeSplashAd.showSplash(SdkManager.getSharedInstance().getCurrentActivity(), host)) {
                            // adShown and adModel are read again by closeAD branch 1,
                            // onBackPressed and the openSplash fallback path.
                            nativeSplashAd.adShown = true;
                            nativeSplashAd.adModel = model;
                            nativeSplashAd.bindAdView(SdkManager.getSharedInstance().getCurrentActivity(), ad, bitmap);
                        } else {
                            model.notifyShowFailed("", StringCipher.decrypt(new byte[]{}, 206));
                            model.notifyClosed();
                        }
                    }
                    // Both entries are removed whether or not the splash showed, making each
                    // cached native splash single-use. This removal only happens when the host is
                    // present; otherwise the entries stay.
                    mHeadlineNative.nativeAds.remove(model.getRequestId());
                    mHeadlineNative.bitmaps.remove(model.getRequestId());
                    break;
                }
                AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 216));
                model.notifyShowFailed("", StringDecoder.decryptString(new byte[]{}, 131));
                break;
            }
            case 2: {
                // Non-bidding banners are not cached by loadAD (branch 3 only reports loaded), so
                // the banner is requested and rendered here.
                if (!model.isBidding()) {
                    Activity currentActivity = SdkManager.getSharedInstance().getCurrentActivity();
                    AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 17) + model.getCodeId());
                    AdManager.getInstance().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
                    int mode = PromoConfig.getInstance().getImageCount();
                    Point point = new Point();
                    currentActivity.getWindowManager().getDefaultDisplay().getSize(point);
                    AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 122) + point.x);
                    int widthDp;
                    // The width depends on PromoConfig's image count. With 0 it is point.x * 13 /
                    // 32 in integer arithmetic, for example 1080 gives 14040 / 32 = 438. Otherwise
                    // it is the full point.x, for example 1080.
                    if (mode == 0) {
                        int x = point.x;
                        widthDp = x * 13 / 32;
                        Math.round(x / 6.4F / 2.0F);
                        AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 202));
                    } else {
                        AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 102));
                        widthDp = point.x;
                        Math.round(widthDp / 6.4F);
                    }
                    AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 33) + widthDp);
                    // The chosen width goes through ExpressAdCache.dpToPx and is paired with a
                    // fixed height of 55 and an image size of 640 by 100. ExpressAdRenderListener
                    // receives the banner cache, the request and the host for the rest of the
                    // flow.
                    int expressViewWidth = ExpressAdCache.dpToPx(widthDp);
                    AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 248) + expressViewWidth);
                    AdSlot adSlot = new AdSlot.Builder().setCodeId(model.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expressViewWidth, 55.0F).setImageAcceptedSize(640, 100).build();
                    TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadBannerExpressAd(adSlot, new ExpressAdRenderListener(headlineBanner, model, host));
                    break;
                }
                // Bidding banners were preloaded by loadAD branch 3 into headlineBanner.expressAds
                // and are rendered from there.
                if (host != null && host.getActivity() != null) {
                    AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 128));
                    // When AdManager says banners are to be skipped, the show fails right away and
                    // no cached ad is touched.
                    if (AdManager.getInstance().shouldSkipBanner()) {
                        model.notifyShowFailed("", StringCipher.decrypt(new byte[]{}, 31));
                        AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 22));
                        break;
                    }
                    TTNativeExpressAd ad = headlineBanner.expressAds.get(model.getRequestId());
                    if (ad != null && model.isBidding()) {
                        ad.win((double) PageRules.randomizeDown((Integer) ad.getMediaExtraInfo().get(StringCipher.decrypt(new byte[]{}, 50))));
                    }
                    // Rendering is skipped once the request is in STATE_FINISHED, so a late open
                    // does nothing. The interaction and dislike listeners get the cache and
                    // request so they can clean up and report.
                    if (ad != null && model.getState() != AdRequest.STATE_FINISHED) {
                        ad.setExpressInteractionListener(new ExpressAdListener(headlineBanner, model, host));
                        ad.setDislikeCallback(host.getActivity(), new DislikeListener(headlineBanner, model));
                        ad.render();
                    }
                    break;
                }
                AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 6));
                model.notifyShowFailed("", StringCipher.decrypt(new byte[]{}, 44));
                break;
            }
            case 3: {
                // This type only reports loaded in loadAD branch 0, so the native ad is requested
                // at show time. The image size is 690 by 690, and NativeAdLoadListener gets the
                // cache, request and host to finish the show.
                mHeadlineNative.enabled = true;
                AdSlot adSlot = new AdSlot.Builder().setCodeId(model.getCodeId()).setAdCount(1).setSupportDeepLink(true).setImageAcceptedSize(690, 690).build();
                TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadNativeAd(adSlot, new NativeAdLoadListener(mHeadlineNative, model, host));
                break;
            }
            case 6: {
                // The entry is removed before any check, so a request whose show fails cannot be
                // retried with the same cached ad.
                NativeAd nativeAd = mHeadlineNative.adSlots.get(model.getRequestId());
                mHeadlineNative.adSlots.remove(model.getRequestId());
                String failReason;
                if (nativeAd != null) {
                    // A host and a current activity are both needed. The two failure reasons below
                    // tell a missing host or activity apart from a missing cached ad.
                    if (host != null && SdkManager.getSharedInstance().getCurrentActivity() != null) {
                        int width = (int) (0 * 0.8);
                        AdContainerView containerView = new AdContainerView(SdkManager.getSharedInstance().getCurrentActivity());
                        containerView.renderView(nativeAd, width, mHeadlineNative.currentIndex);
                        containerView.setClickCloseListener(new SlotCloseListener(model));
                        ArrayList<View> clickViews = new ArrayList<>();
                        clickViews.add(containerView);
                        new FrameLayout.LayoutParams(width, mHeadlineNative.currentIndex).gravity = 17;
                        // The whole container is registered as the click area, and
                        // SlotCloseListener ties the container's close action to this request.
                        nativeAd.registerViews(containerView, clickViews, null);
                        break;
                    }
                    failReason = StringDecoder.decryptString(new byte[]{}, 3);
                } else {
                    failReason = StringDecoder.decryptString(new byte[]{}, 187);
                }
                model.notifyShowFailed("", failReason);
                break;
            }
            case 7:
            case 8: {
                // Branches 7 and 8 share the full-screen video cache. Failures here are only
                // logged, with no notifyShowFailed, so the caller gets no callback in that case.
                TTFullScreenVideoAd ad = mHeadlinePlaqueVideo.adCache.get(model.getRequestId());
                if (model.isBidding() && ad != null) {
                    ad.win((double) PageRules.randomizeDown((Integer) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 28))));
                }
                String message;
                if (ad != null) {
                    if (host != null && host.getActivity() != null) {
                        // FullScreenVideoCallback gets the loader and request so it can report
                        // events. The ad stays in adCache until closeAD or clearTimeOutAd removes
                        // it.
                        ad.setFullScreenVideoAdInteractionListener(new FullScreenVideoCallback(mHeadlinePlaqueVideo, model));
                        ad.showFullScreenVideoAd(SdkManager.getSharedInstance().getCurrentActivity());
                        break;
                    }
                    message = StringDecoder.decryptString(new byte[]{}, 177);
                } else {
                    message = StringDecoder.decryptString(new byte[]{}, 255);
                }
                AppLog2.logInfo(TAG, message);
                break;
            }
            case 9: {
                // Reward video branch. As with full-screen video, a missing ad or host is only
                // logged and the request receives no callback.
                TTRewardVideoAd ad = mHeadlineVideo.adsById.get(model.getRequestId());
                if (model.isBidding() && ad != null) {
                    ad.win((double) PageRules.randomizeDown((Integer) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 222))));
                }
                String message;
                if (ad != null) {
                    if (host != null && host.getActivity() != null) {
                        AppLog2.logInfo(TAG, StringDecoder.decryptString(new byte[]{}, 41));
                        ad.setRewardAdInteractionListener(new RewardVideoListener(mHeadlineVideo, model, ad));
                        ad.setDownloadListener(new AppDownloadLogger());
                        // The show is posted through runOnUiThread on the current activity, so
                        // openAD can be called from a non-UI thread here. The download listener
                        // only logs.
                        SdkManager.getSharedInstance().getCurrentActivity().runOnUiThread(new RewardVideoShowTask(ad));
                        break;
                    }
                    message = StringCipher.decrypt(new byte[]{}, 205);
                } else {
                    message = StringDecoder.decryptString(new byte[]{}, 222);
                }
                AppLog2.logInfo(TAG, message);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void closeAD(AdRequest model) {
        String type = model.getType();
        StringBuilder builder = new StringBuilder();
        TextAppender.appendLabeled(new byte[]{}, 12, builder, type);
        AppLog2.logDebug2(TAG, builder.append(StringCipher.decrypt(new byte[]{}, 143)).append(model.getAdPosition()).toString());
        int index;
        switch (type.hashCode()) {
            case -2143881299:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 70)) ? 3 : -1;
                break;
            case -1733298371:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 197)) ? 6 : -1;
                break;
            case -1643404568:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 233)) ? 1 : -1;
                break;
            case -1396342996:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 103)) ? 2 : -1;
                break;
            case -985760068:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 40)) ? 7 : -1;
                break;
            case -895866265:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 69)) ? 0 : -1;
                break;
            case 108417:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 128)) ? 5 : -1;
                break;
            case 3091780:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 69)) ? 10 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 164)) ? 9 : -1;
                break;
            case 115328330:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 197)) ? 4 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 47)) ? 8 : -1;
                break;
            case 2027751386:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 216)) ? 11 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                // The splash manager removes its own views first, then the request is told it
                // closed.
                SplashAdManager.getInstance().dismissSplash(model);
                model.notifyClosed();
                break;
            }
            case 1: {
                // notifyDismissed is sent only if the native splash was actually shown. The closed
                // callback below is sent in every case.
                if (NativeSplashAd.getInstance().adShown) {
                    model.notifyDismissed();
                }
                NativeSplashAd nativeSplashAd = NativeSplashAd.getInstance();
                nativeSplashAd.adShown = false;
                // The root is hidden, the countdown on the skip button is stopped so it cannot
                // fire later, and the root reference is cleared so the next show builds a new one.
                ViewUtils.hide(nativeSplashAd.rootLayout);
                CircleCountdownView skipButton = nativeSplashAd.skipButton;
                if (skipButton != null) {
                    skipButton.cancelCountdown();
                }
                nativeSplashAd.rootLayout = null;
                model.notifyClosed();
                break;
            }
            case 2: {
                // Banner and native-slot teardown is delegated to the caches, which receive the
                // request so they can find its entries.
                headlineBanner.destroyAd(model);
                break;
            }
            case 3: {
                mHeadlineNative.removeAdSlot(model);
                break;
            }
            case 4: {
                AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 108));
                model.notifyClosed();
                break;
            }
            case 5: {
                AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 116));
                model.notifyClosed();
                break;
            }
            case 6: {
                // This type sends both dismissed and closed, while the two branches above it send
                // only closed.
                model.notifyDismissed();
                model.notifyClosed();
                break;
            }
            case 7:
            case 8: {
                // Besides evicting the cached video, this finishes the current activity, so
                // whatever SdkManager reports as current at that moment is closed.
                mHeadlinePlaqueVideo.adCache.remove(model.getRequestId());
                SdkManager.getSharedInstance().getCurrentActivity().finish();
                break;
            }
            case 9: {
                // Only evicts the reward video; no closed callback is sent from here.
                mHeadlineVideo.adsById.remove(model.getRequestId());
                break;
            }
            case 10: {
                model.notifyClosed();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void checkAD(AdRequest request) {
    }

    @Override
    public void openSplash(String type, String codeId, String adData, String splashStyle) {
        boolean isSplashStyle = splashStyle.equals(StringCipher.decrypt(new byte[]{}, 243));
        if (isSplashStyle) {
            // The new object is discarded and SplashHolder.instance is read next, so this path
            // depends on the constructor registering itself as the instance.
            if (SplashHolder.instance == null) {
                new SplashHolder();
            }
            SplashHolder splashHolder = SplashHolder.instance;
            StringBuilder builder = new StringBuilder();
            TextAppender.appendLabeled(new byte[]{}, 6, builder, type);
            TextAppender.appendLabeled(new byte[]{}, 70, builder, codeId);
            AppLog2.logDebug2(TAG, builder.append(StringDecoder.decryptString(new byte[]{}, 64)).append(adData).toString());
            // type is stored as the slot id and is also used below as the AdSlot code id, while
            // codeId only goes to AdSdkManager.init.
            splashHolder.slotId = type;
            splashHolder.shown = false;
            // An existing root in the current activity is reused. Otherwise one is inflated and
            // added full-size to the container that AdManager.findContainer returns.
            splashHolder.splashRoot = (RelativeLayout) SdkManager.getSharedInstance().getCurrentActivity().findViewById(R.id.m3u);
            if (splashHolder.splashRoot == null) {
                splashHolder.splashRoot = (RelativeLayout) View.inflate(SdkManager.getSharedInstance().getCurrentActivity(), R.layout.tx8, null);
                AdManager.getInstance().findContainer(StringDecoder.decryptString(new byte[]{}, 197))
                        .addView(splashHolder.splashRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            splashHolder.container = (FrameLayout) splashHolder.splashRoot.findViewById(R.id.s96);
            // The promo view, if PromoConfig returns one, sits in the container underneath the
            // splash until the ad arrives.
            View promoView = PromoConfig.getInstance().createView(SdkManager.getSharedInstance().getCurrentActivity(), false);
            if (promoView != null) {
                splashHolder.container.addView(promoView);
            }
            splashHolder.container.setVisibility(View.VISIBLE);
            // A click listener is installed on the container so taps on the placeholder are
            // consumed.
            splashHolder.container.setOnClickListener(new NoopClickListener());
            splashHolder.splashRoot.setVisibility(View.VISIBLE);
            AdSdkManager.getInstance().init(codeId);
            AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 94));
            Activity activity = SdkManager.getSharedInstance().getCurrentActivity();
            ScreenUtils2.getScreenWidth(AdManager.getInstance().getApplication());
            int screenWidth = AdManager.getInstance().getApplication().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
            Context application = AdManager.getInstance().getApplication();
            float screenHeight = application.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
            // The requested height is the screen height plus the status bar, plus 100 more at the
            // AdSlot. For example 2340 + 80 = 2420, giving an accepted size of 1080 by 2520 on a
            // 1080-wide screen.
            int totalHeight = (int) (ScreenUtils2.getStatusBarHeight(application) + screenHeight);
            ScreenUtils2.pxToDp(AdManager.getInstance().getApplication(), totalHeight);
            AdSlot slot = new AdSlot.Builder().setCodeId(type).setImageAcceptedSize(screenWidth, totalHeight + 100).setAdLoadType(TTAdLoadType.LOAD).setSupportDeepLink(true).build();
            AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 103));
            // SplashAdHandler receives the holder to place the ad. The 5000 passed to loadSplashAd
            // is the load timeout.
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new SplashAdHandler(splashHolder), 5000);
        } else {
            // The native fallback path uses the NativeSplashAd singleton with a null host. If
            // showSplash fails, nothing else happens and no callback is sent.
            NativeSplashAd openAd = NativeSplashAd.getInstance();
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 223), StringDecoder.decryptString(new byte[]{}, 49));
            if (openAd.showSplash(SdkManager.getSharedInstance().getCurrentActivity(), null)) {
                openAd.adShown = true;
                StringBuilder builder = new StringBuilder();
                TextAppender.appendTagged(new byte[]{}, 114, builder, codeId);
                AppLog2.logDebug2(TAG, builder.append(StringCipher.decrypt(new byte[]{}, 4)).append(type).toString());
                boolean callbackInvoked;
                // callbackInvoked is true exactly when both type and codeId are non-empty.
                // Otherwise the splash is dismissed and any request left in adModel by an earlier
                // openAD gets show-failed and closed.
                if (type != null && type.length() != 0 && codeId != null && codeId.length() != 0) {
                    callbackInvoked = true;
                } else {
                    callbackInvoked = false;
                    openAd.dismiss(false);
                }
                if (!callbackInvoked) {
                    AdRequest adModel = openAd.adModel;
                    if (adModel != null) {
                        adModel.notifyShowFailed("", StringDecoder.decryptString(new byte[]{}, 83));
                        openAd.adModel.notifyClosed();
                    }
                } else {
                    AdSdkManager.getInstance().init(codeId);
                    Activity activity = SdkManager.getSharedInstance().getCurrentActivity();
                    // The accepted image size follows the splash's orientation flag: 1080 by 1920
                    // when isFullScreen, else 1920 by 1080. One ad is requested in either case.
                    AdSlot adSlot = (openAd.isFullScreen
                            ? new AdSlot.Builder().setCodeId(type).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920)
                            : new AdSlot.Builder().setCodeId(type).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080)).setAdCount(1).build();
                    // slotId is set before the load so FeedAdLoadListener2, which also receives
                    // type, can compare against it when the result arrives.
                    openAd.slotId = type;
                    TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new FeedAdLoadListener2(openAd, type, activity));
                }
            }
        }
    }

    @Override
    public void loadAD(AdRequest model) {
        String type = model.getType();
        Inspent.setAdStyle(model.getCodeId(), model.getType());
        StringBuilder builder = new StringBuilder();
        TextAppender.appendLabeled(new byte[]{}, 8, builder, type);
        AppLog2.logDebug2(TAG, builder.append(StringCipher.decrypt(new byte[]{}, 128)).append(model.getRequestId())
                .append(StringDecoder.decryptString(new byte[]{}, 100)).append(model.isBidding()).toString());
        int index;
        switch (type.hashCode()) {
            case -2143881299:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 184)) ? 0 : -1;
                break;
            case -1733298371:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 186)) ? 1 : -1;
                break;
            case -1643404568:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 96)) ? 2 : -1;
                break;
            case -1396342996:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 129)) ? 3 : -1;
                break;
            case -985760068:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 233)) ? 4 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 212)) ? 5 : -1;
                break;
            case 108417:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 128)) ? 6 : -1;
                break;
            case 3091780:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 29)) ? 7 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 224)) ? 8 : -1;
                break;
            case 115328330:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 244)) ? 9 : -1;
                break;
            case 433879839:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 156)) ? 10 : -1;
                break;
            case 2027751386:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 184)) ? 11 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                // Reports loaded without any SDK call. For this type the native ad is actually
                // requested in openAD branch 3.
                model.notifyLoaded();
                break;
            }
            // No load and no callback for these types, so the caller is never told loaded or
            // failed.
            case 1:
            case 11: {
                break;
            }
            case 2: {
                // The feed ad size follows the application's orientation from
                // ViewUtils.isPortrait. FeedAdLoadListener fills mHeadlineNative, whose nativeAds
                // and bitmaps openAD branch 1 reads for this type.
                AdSlot adSlot = (ViewUtils.isPortrait(AdManager.getInstance().getApplication())
                        ? new AdSlot.Builder().setCodeId(model.getCodeId()).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920)
                        : new AdSlot.Builder().setCodeId(model.getCodeId()).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080)).build();
                TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadFeedAd(adSlot, new FeedAdLoadListener(mHeadlineNative, model));
                break;
            }
            case 3: {
                // Only bidding banners are preloaded here. The width is computed as in openAD
                // branch 2, but the load type is PRELOAD.
                if (model.isBidding()) {
                    Activity currentActivity = SdkManager.getSharedInstance().getCurrentActivity();
                    AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 153) + model.getCodeId());
                    AdManager.getInstance().getApplication().getResources().getDisplayMetrics();
                    float density = AdManager.getInstance().getApplication().getResources().getDisplayMetrics().density;
                    int mode = PromoConfig.getInstance().getImageCount();
                    Point point = new Point();
                    currentActivity.getWindowManager().getDefaultDisplay().getSize(point);
                    AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 165) + point.x);
                    int widthDp;
                    if (mode == 0) {
                        int x = point.x;
                        widthDp = x * 13 / 32;
                        Math.round(x / 6.4F / 2.0F);
                        AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 102));
                    } else {
                        AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 151));
                        widthDp = point.x;
                        Math.round(widthDp / 6.4F);
                    }
                    AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 18) + widthDp);
                    int expressViewWidth = ExpressAdCache.dpToPx(widthDp);
                    AppLog2.logDebug2(TAG, StringCipher.decrypt(new byte[]{}, 147) + expressViewWidth);
                    AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(model.getCodeId()).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(expressViewWidth, 55.0F).setImageAcceptedSize(640, 100).setAdLoadType(TTAdLoadType.PRELOAD);
                    // The optional JSON parameter controls preload chaining. A missing preload key
                    // throws and is caught by the outer handler, which skips chaining but still
                    // loads. A missing maximum is treated as 0.
                    String configString = model.getParam(StringCipher.decrypt(new byte[]{}, 64));
                    if (!TextUtils.isEmpty(configString)) {
                        try {
                            JSONObject config = new JSONObject(configString);
                            int isPreload = config.getInt(StringDecoder.decryptString(new byte[]{}, 250));
                            int maxLoadNumber;
                            try {
                                maxLoadNumber = config.getInt(StringCipher.decrypt(new byte[]{}, 165));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                maxLoadNumber = 0;
                            }
                            if (isPreload == 1) {
                                // The first chaining request fixes adCodeId. Every later request
                                // reuses it as the prime rit, even if its own code id differs.
                                if (headlineBanner.adCodeId == null) {
                                    headlineBanner.adCodeId = model.getCodeId();
                                }
                                int loadNumber;
                                // Attach the prime rit unless the bidding load count is still below the configured maximum.
                                if (maxLoadNumber == 0 || !model.isBidding() || (loadNumber = headlineBanner.adIndex + 1) >= maxLoadNumber) {
                                    if (model.isBidding()) {
                                        AppLog2.logDebug2(TAG, model.getAdName() + StringDecoder.decryptString(new byte[]{}, 239) + maxLoadNumber);
                                    }
                                    slotBuilder.setPrimeRit(headlineBanner.adCodeId);
                                    // The load sequence is parsed from another request parameter
                                    // with Integer.valueOf. It is set only on the same loads that
                                    // get the prime rit.
                                    slotBuilder.setAdloadSeq(Integer.valueOf(model.getParam(StringCipher.decrypt(new byte[]{}, 169))));
                                    AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 23) + headlineBanner.adCodeId + StringDecoder.decryptString(new byte[]{}, 249) + model.getParam(StringDecoder.decryptString(new byte[]{}, 155)));
                                    loadNumber = 0;
                                }
                                headlineBanner.adIndex = loadNumber;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    AdSlot adSlot = slotBuilder.build();
                    // ExpressAdLoadListener2 receives the banner cache and the request, the same
                    // cache openAD and clearTimeOutAd later read by request id.
                    TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadBannerExpressAd(adSlot, new ExpressAdLoadListener2(headlineBanner, model));
                    break;
                }
                // Non-bidding banners report loaded here and are requested at show time in openAD
                // branch 2.
                model.notifyLoaded();
                break;
            }
            case 4:
            case 10: {
                // Both types use the same full-screen video loader and cache, matching the shared
                // branches 7 and 8 in openAD.
                mHeadlinePlaqueVideo.loadAd(model);
                break;
            }
            case 5: {
                // SplashAdManager.loadSplash fills the splashAds map that openAD branch 0 reads
                // for this type.
                SplashAdManager.getInstance().loadSplash(model);
                break;
            }
            case 6: {
                mHeadlineMsgNative.loadAd(model);
                break;
            }
            case 7: {
                // The draw feed is requested at the full screen width and height in PRELOAD mode.
                // Its listener holds only the request, not any cache of this class.
                float w = ScreenUtils2.getScreenWidth(AdManager.getInstance().getApplication());
                float h = ScreenUtils2.getScreenHeight(SdkManager.getSharedInstance().getCurrentActivity());
                AppLog2.logDebug2(TAG, StringDecoder.decryptString(new byte[]{}, 248) + w + StringCipher.decrypt(new byte[]{}, 107) + h);
                AdSlot adSlot = new AdSlot.Builder().setCodeId(model.getCodeId()).setExpressViewAcceptedSize(w, h).setAdCount(1).setAdLoadType(TTAdLoadType.PRELOAD).build();
                TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadExpressDrawFeedAd(adSlot, new ExpressAdLoadListener(model));
                break;
            }
            case 8: {
                mHeadlineVideo.loadAd(model);
                break;
            }
            case 9: {
                headlineMsgModel.loadAd(model);
                break;
            }
            default: {
                // Unknown types fail at load time with the code id, unlike openAD and closeAD,
                // which ignore them silently.
                model.notifyLoadFailed(model.getCodeId(), StringDecoder.decryptString(new byte[]{}, 180));
                break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit OR reads both flags. The back press is consumed while a splash is
        // loading or a native splash is shown.
        return SplashAdManager.getInstance().loading | NativeSplashAd.getInstance().adShown;
    }

    @Override
    public void clearTimeOutAd(AdRequest model) {
        String type = model.getType();
        int index;
        switch (type.hashCode()) {
            case -1396342996:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 177)) ? 0 : -1;
                break;
            case -985760068:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 102)) ? 1 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 185)) ? 2 : -1;
                break;
            case 108417:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 88)) ? 3 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 9)) ? 4 : -1;
                break;
            case 115328330:
                index = type.equals(StringCipher.decrypt(new byte[]{}, 213)) ? 5 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 137)) ? 6 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: {
                if (model.isBidding() && headlineBanner.expressAds.get(model.getRequestId()) != null) {
                    headlineBanner.expressAds.get(model.getRequestId()).loss((double) PageRules.randomizeUp((Integer) headlineBanner.expressAds.get(model.getRequestId()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 161))), StringDecoder.decryptString(new byte[]{}, 124), null);
                }
                // Eviction happens whether or not the request was bidding, so a later openAD for
                // this id finds no ad.
                headlineBanner.expressAds.remove(model.getRequestId());
                break;
            }
            case 1:
            case 6: {
                if (model.isBidding() && mHeadlinePlaqueVideo.adCache.get(model.getRequestId()) != null) {
                    mHeadlinePlaqueVideo.adCache.get(model.getRequestId()).loss((double) PageRules.randomizeUp((Integer) mHeadlinePlaqueVideo.adCache.get(model.getRequestId()).getMediaExtraInfo().get(StringCipher.decrypt(new byte[]{}, 242))), StringCipher.decrypt(new byte[]{}, 70), null);
                }
                // Branches 1 and 6 share the full-screen video cache, as the two full-screen types
                // do in loadAD and openAD.
                mHeadlinePlaqueVideo.adCache.remove(model.getRequestId());
                break;
            }
            case 2: {
                SplashAdManager splashAdManager = SplashAdManager.getInstance();
                if (model.isBidding() && splashAdManager.splashAds.get(model.getRequestId()) != null) {
                    splashAdManager.splashAds.get(model.getRequestId()).loss((double) PageRules.randomizeUp((Integer) splashAdManager.splashAds.get(model.getRequestId()).getMediaExtraInfo().get(StringCipher.decrypt(new byte[]{}, 80))), StringDecoder.decryptString(new byte[]{}, 203), null);
                }
                // Removing from splashAds means openAD branch 0 for this id will find null and
                // take no action.
                splashAdManager.splashAds.remove(model.getRequestId());
                break;
            }
            case 3: {
                if (model.isBidding() && mHeadlineMsgNative.feedAds.get(model.getRequestId()) != null) {
                    mHeadlineMsgNative.feedAds.get(model.getRequestId()).loss((double) PageRules.randomizeUp((Integer) mHeadlineMsgNative.feedAds.get(model.getRequestId()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 204))), StringCipher.decrypt(new byte[]{}, 56), null);
                }
                // Only the feed cache of mHeadlineMsgNative is cleared; mHeadlineNative, used by
                // other native types, is left as it is.
                mHeadlineMsgNative.feedAds.remove(model.getRequestId());
                break;
            }
            case 4: {
                if (model.isBidding() && mHeadlineVideo.adsById.get(model.getRequestId()) != null) {
                    mHeadlineVideo.adsById.get(model.getRequestId()).loss((double) PageRules.randomizeUp((Integer) mHeadlineVideo.adsById.get(model.getRequestId()).getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 198))), StringCipher.decrypt(new byte[]{}, 82), null);
                }
                // The reward video entry is removed, so an open after timeout takes the missing-ad
                // path and only logs.
                mHeadlineVideo.adsById.remove(model.getRequestId());
                break;
            }
            case 5: {
                if (model.isBidding() && headlineMsgModel.ads.get(model.getRequestId()) != null) {
                    headlineMsgModel.ads.get(model.getRequestId()).loss((double) PageRules.randomizeUp((Integer) headlineMsgModel.ads.get(model.getRequestId()).getMediaExtraInfo().get(StringCipher.decrypt(new byte[]{}, 124))), StringCipher.decrypt(new byte[]{}, 194), null);
                }
                // Clears the loader used by loadAD branch 9. Its ad is the only one here that no
                // openAD branch reads.
                headlineMsgModel.ads.remove(model.getRequestId());
                break;
            }
            default: {
                break;
            }
        }
    }
}
