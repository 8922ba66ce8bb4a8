// Stand-in for com.baidu.mobads.sdk.api.ExpressInterstitialAd of the Baidu Mobads ad SDK, which no Maven registry
// serves: loading makes a plain ad for the ad place (onADLoaded, onAdCacheSuccess); showing puts its plain view over
// the activity (onADExposed); a click reaches onAdClick; dismissing it reaches onAdClose.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

public class ExpressInterstitialAd {
    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean loaded;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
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
                    listener.onNoAd(-1, "empty adPlaceId");
                    return;
                }
                loaded = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded || activity == null) {
            PlainAds.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onADExposureFailed();
                    }
                }
            });
            return;
        }
        View view = PlainAds.newAdView(activity, "interstitial", adPlaceId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        PlainAds.showDialog(activity, view, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADExposed();
                }
            }
        });
    }

    /** A plain ad has no price. */
    public String getECPMLevel() {
        return "";
    }

    /**
     * Both bidding notices do nothing in this stub, so the listener is never told a result, while
     * the SDK reports the auction outcome to its servers.
     */
    public void biddingSuccess(Map<String, Object> winInfo, BiddingListener listener) {
    }

    public void biddingFail(Map<String, Object> lossInfo, BiddingListener listener) {
    }
}
