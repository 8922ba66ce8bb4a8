// Stand-in for com.baidu.mobads.sdk.api.SplashAd of the Baidu Mobads ad SDK, which no Maven registry serves: loading
// makes a plain ad for the ad place; showing puts a plain view in the container and dismisses it after five seconds.
// A click on the view reaches onAdClick.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class SplashAd {
    /**
     * The splash always stays this fixed time and has no skip control, so onAdSkip never comes
     * here, unlike the SDK's splash, which the viewer can skip.
     */
    private static final long SHOW_MILLIS = 5000L;

    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private final SplashInteractionListener listener;
    private View adView;
    private boolean loaded;
    private boolean finished;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void load() {
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adPlaceId == null || adPlaceId.isEmpty()) {
                    listener.onAdFailed("empty adPlaceId");
                    return;
                }
                loaded = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void loadAndShow(final ViewGroup container) {
        if (adPlaceId == null || adPlaceId.isEmpty()) {
            load();
            return;
        }
        loaded = true;
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADLoaded();
                }
            }
        });
        show(container);
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            PlainAds.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdFailed("ad not loaded");
                    }
                }
            });
            return;
        }
        adView = PlainAds.newAdView(container.getContext(), "splash", adPlaceId);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdPresent();
                    listener.onAdExposed();
                }
            }
        });
        PlainAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    return;
                }
                finished = true;
                removeView();
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        }, SHOW_MILLIS);
    }

    private void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public void destroy() {
        finished = true;
        removeView();
    }

    /** A plain ad has no price. */
    public String getECPMLevel() {
        return "";
    }

    /**
     * Bidding results are ignored and the listener is never called in this stub, unlike the SDK,
     * which reports wins and losses.
     */
    public void biddingSuccess(Map<String, Object> winInfo, BiddingListener listener) {
    }

    public void biddingFail(Map<String, Object> lossInfo, BiddingListener listener) {
    }
}
