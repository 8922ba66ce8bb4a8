// Stand-in for com.baidu.mobads.sdk.api.RewardVideoAd of the Baidu Mobads ad SDK, which no Maven registry serves:
// loading makes a plain ad for the ad place; showing puts its plain view over the activity, plays no video
// (playCompletion and onRewardVerify follow at once), and onAdClose comes when the view is dismissed; without an
// activity to show in (the SDK opens its own page), the ad plays through and, as that page stays until the viewer
// closes it, onAdClose comes five seconds after the show.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

public class RewardVideoAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdSkip(float playScale);

        void playCompletion();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onRewardVerify(boolean rewardVerify);
    }

    /** Without an activity, the played-through ad is closed this long after its show, as a viewer would close it. */
    private static final long CLOSE_MILLIS = 5000L;

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final boolean useSurfaceView;
    private boolean loaded;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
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
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        if (!loaded) {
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
        loaded = false;
        Activity activity = PlainAds.currentActivity(context);
        if (activity != null) {
            View view = PlainAds.newAdView(activity, "reward video", adPlaceId);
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
                        listener.onAdClose(1f);
                    }
                }
            });
        }
        final boolean closeNow = activity == null;
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.playCompletion();
                listener.onRewardVerify(true);
            }
        });
        if (closeNow) {
            PlainAds.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdClose(1f);
                    }
                }
            }, CLOSE_MILLIS);
        }
    }

    /** A plain ad has no price. */
    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(Map<String, Object> winInfo, BiddingListener listener) {
    }

    public void biddingFail(Map<String, Object> lossInfo, BiddingListener listener) {
    }
}
