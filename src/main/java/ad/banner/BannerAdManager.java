/*
 * Loads, shows and destroys banner ads built on UnifiedBannerView, one per AdRequest, keyed by the
 * request id. Non-bidding requests are reported ready at once by requestBanner, and showBanner
 * then creates and loads the view. Bidding requests create and load the view in requestBanner; the
 * listener reports its ECPM and installs a callback that calls reportLoss on a loss or notifyReady
 * on a win, and showBanner later calls reportWin. A view sits in banners until showBanner wraps it
 * in a FrameLayout, hands that to the host and moves the container into layouts, where
 * destroyBanner finds it again.
 */
package ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.promo.banner.PromoConfig;
import app.bitmap.AppLog2;
import app.event.toast.DensityUtil;
import app.event.toast.ViewUtils;
import guard.strings.cipher.core.impl.StringCipher;
import app.text.format.core.impl.LogMessages;

/**
 * Banner广告的加载、展示、销毁
 */
public class BannerAdManager extends BidNotifier {
    /**
     * Containers already handed to a host, keyed by request id, so destroyBanner can detach them.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();
    /**
     * Most recently created view, read by every listener through getBannerView, so a later
     * createBanner call replaces what earlier listeners see.
     */
    private UnifiedBannerView bannerView;
    /**
     * Created views not yet shown, keyed by request id; showBanner removes the entry once the view
     * is placed.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Sizes the banner at a 6.4:1 width-to-height ratio. With a 1080 px wide display, mode 0 gives
     * 540 x 84 (1080 / 6.4 / 2 = 84.375, rounded); any other mode gives 1080 x 169 (168.75,
     * rounded).
     */
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point realSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(realSize);
        final float mRatio = 6.4f;
        FrameLayout.LayoutParams lp;
        if (PromoConfig.getInstance().getBannerMode() == 0) {
            lp = new FrameLayout.LayoutParams(realSize.x / 2, Math.round(realSize.x / mRatio / 2));
        } else {
            lp = new FrameLayout.LayoutParams(realSize.x, Math.round(realSize.x / mRatio));
        }
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    private void createBanner(final AdRequest request) {
        bannerView = new UnifiedBannerView(AdManager.getInstance().getCurrentActivity(), request.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                // A non-bidding request reports a load failure; a bidding request reports a bid
                // failure instead, both with the error code turned into a string.
                if (!request.isBidding()) {
                    String s = StringCipher.decrypt(new byte[]{}, 226);
                    s += error.getErrorCode() + StringDecoder.decode(new byte[]{}, 26) + error.getErrorMsg();
                    AppLog2.logDebugTraced(StringCipher.decrypt(new byte[]{}, 53), s);
                    request.onLoadFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {
                    String s = StringDecoder.decode(new byte[]{}, 89) + request.getBidLabel();
                    s += error.getErrorCode() + StringDecoder.decode(new byte[]{}, 36) + error.getErrorMsg();
                    AppLog2.logDebugTraced(StringCipher.decrypt(new byte[]{}, 183), s);
                    request.onBidFailed(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                AppLog2.logDebugTraced(StringCipher.decrypt(new byte[]{}, 217), StringCipher.decrypt(new byte[]{}, 102));
                String url = getBannerView(BannerAdManager.this).getApkInfoUrl();
                // When the extra info carries a token, it is copied into the request's extras and,
                // for non-bidding requests only, the event is recorded with the request's own
                // ECPM; bidding requests are recorded below with the view's ECPM.
                if (getBannerView(BannerAdManager.this) != null
                        && getBannerView(BannerAdManager.this).getExtraInfo() != null
                        && !TextUtils.isEmpty((String) getBannerView(BannerAdManager.this).getExtraInfo().get(StringDecoder.decode(new byte[]{}, 1)))) {
                    String tokenId = (String) getBannerView(BannerAdManager.this).getExtraInfo().get(StringCipher.decrypt(new byte[]{}, 193));
                    request.putExtra(StringCipher.decrypt(new byte[]{}, 135), tokenId);
                    StringBuilder builder = new StringBuilder();
                    String message = LogMessages.appendDecrypted(new byte[]{}, 182, builder, url);
                    AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 240), message);
                    if (!request.isBidding()) {
                        AdStatReporter.recordEvent(request, url, "" + request.getEcpm());
                    }
                }
                if (request.isBidding()) {
                    // The view is looked up by request id; if no entry exists, the bid fails and
                    // nothing is recorded or reported.
                    UnifiedBannerView banner = banners.get(request.getId());
                    if (banner == null) {
                        request.onBidFailed("", StringDecoder.decode(new byte[]{}, 204));
                        return;
                    }

                    AdStatReporter.recordEvent(request, url, "" + banner.getECPM());

                    // The bid outcome is decided elsewhere: a loss reports against all pending
                    // views, and only a win marks the request ready to show.
                    request.setBidCallback(new AdRequest.AdCallback() {
                        @Override
                        public void onFail() {
                            AppLog2.logDebugTraced(StringCipher.decrypt(new byte[]{}, 201), StringCipher.decrypt(new byte[]{}, 211));
                            reportLoss(getBanners(BannerAdManager.this), request);
                        }

                        @Override
                        public void onWin() {
                            AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 13), StringCipher.decrypt(new byte[]{}, 19));
                            request.notifyReady();
                        }
                    });
                    // An ECPM of -1 counts as no price, so the bid fails; any other value is
                    // reported as the bid.
                    if (banner.getECPM() != -1) {
                        request.reportEcpm(banner.getECPM());
                        return;
                    } else {
                        request.onBidFailed("", StringDecoder.decode(new byte[]{}, 6));
                    }
                }
            }

            @Override
            public void onADExposure() {
                StringBuilder builder = new StringBuilder().append(StringCipher.decrypt(new byte[]{}, 197));
                String message = LogMessages.appendRequest(request, builder);
                AppLog2.logDebugTraced(StringCipher.decrypt(new byte[]{}, 166), message);
                // The request is marked exposed before the records are uploaded and before the
                // exposure callback runs.
                request.markExposed();
                AdStatReporter.uploadRecords(request);
                request.onAdExposure();
            }

            @Override
            public void onADClosed() {
                AppLog2.logDebugTraced(StringDecoder.decode(new byte[]{}, 119), StringCipher.decrypt(new byte[]{}, 53));
                // Closing the ad goes through the same teardown as an explicit destroy, so the
                // host also gets onDestroyed.
                destroyBanner(request);
            }

            @Override
            public void onADClicked() {
                AppLog2.logDebugTraced(StringCipher.decrypt(new byte[]{}, 122), StringCipher.decrypt(new byte[]{}, 171));
                request.onAdClicked();
            }

            @Override
            public void onADLeftApplication() {
            }
        });

        // Stored before loadAD starts, so the entry exists when the listener looks it up by
        // request id.
        banners.put(request.getId(), bannerView);

        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    public void loadBanner(final AdRequest request) {
        reportLoss(banners, request);
    }

    /**
     * Needs a host with a live activity; otherwise the request fails and nothing is created.
     */
    public void showBanner(final AdRequest request, ActivityHost host) {
        if (host == null || host.getActivity() == null) {
            request.onLoadFailed("", StringCipher.decrypt(new byte[]{}, 125));
            AppLog2.logDebug2(StringCipher.decrypt(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 245));
            return;
        }

        // A non-bidding request has no view yet, so it is created and loaded here; a bidding
        // request already made one in requestBanner and won.
        if (!request.isBidding()) {
            createBanner(request);
        } else {
            reportWin(banners, request);
        }

        // White container that holds the banner centred at the size from createLayoutParams; its
        // fixed id identifies the container in the view tree.
        FrameLayout layout = new FrameLayout(host.getActivity());
        layout.setBackgroundColor(Color.WHITE);
        layout.setId(R.id.oug);
        layout.addView(banners.get(request.getId()), createLayoutParams(host.getActivity()));

        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(AdManager.getInstance().getApplication(), 50.0F));
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        host.showView(layout, StringDecoder.decode(new byte[]{}, 166));
        // The view moves from banners to layouts here, so for a shown banner destroyBanner finds
        // the container rather than the view.
        banners.remove(request.getId());
        layouts.put(request.getId(), layout);
    }

    /**
     * 广告销毁的时候，需要调用
     */
    public void destroyBanner(final AdRequest request) {
        ViewUtils.removeFromParent(layouts.get(request.getId()));
        layouts.remove(request.getId());
        if (banners.get(request.getId()) != null) {
            banners.get(request.getId()).destroy();
        }
        request.onDestroyed();
    }

    /**
     * Bidding requests load up front so they can bid with an ECPM; non-bidding requests wait and
     * load in showBanner.
     */
    public void requestBanner(final AdRequest request) {
        if (!request.isBidding()) {
            request.notifyReady();
            return;
        }

        createBanner(request);
    }

    /**
     * Static accessor used by the bid callback to pass the pending views to reportLoss.
     */
    public static SparseArray getBanners(BannerAdManager manager) {
        return manager.banners;
    }

    /**
     * Static accessor used by onADReceive to read the most recently created view.
     */
    public static UnifiedBannerView getBannerView(BannerAdManager manager) {
        return manager.bannerView;
    }
}
