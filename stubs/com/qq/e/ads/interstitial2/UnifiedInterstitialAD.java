// Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD of the GDT (Tencent Youlianghui) ad SDK, which no
// Maven registry serves: loading makes a plain picture ad for the slot (onADReceive, onRenderSuccess); showing puts its
// plain view over the activity (onADOpened, onADExposure; a full-screen ad also rewards); a click reaches onADClicked;
// closing it, or dismissing the view, reaches onADClosed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlainAds;

import java.util.HashMap;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private ADRewardListener rewardListener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;
    private Dialog dialog;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /**
     * The video option and durations are only stored. No video plays in this stub, so they change
     * nothing, while GDT uses them to pick and play video ads.
     */
    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setRewardListener(ADRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void loadAD() {
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null || destroyed) {
                    return;
                }
                if (posId == null || posId.isEmpty()) {
                    listener.onNoAD(new AdError(4001, "empty posId"));
                    return;
                }
                loaded = true;
                listener.onADReceive();
                listener.onRenderSuccess();
            }
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        showIn(activity, false);
    }

    public void showFullScreenAD(Activity activity) {
        showIn(activity, true);
    }

    private void showIn(Activity activity, final boolean fullScreen) {
        if (!loaded || destroyed || activity == null) {
            PlainAds.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onNoAD(new AdError(4014, "ad not loaded"));
                    }
                }
            });
            return;
        }
        View view = PlainAds.newAdView(activity, "interstitial", posId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }
        });
        dialog = PlainAds.showDialog(activity, view, new Runnable() {
            @Override
            public void run() {
                dialog = null;
                if (listener != null) {
                    listener.onADClosed();
                }
            }
        });
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADOpened();
                    listener.onADExposure();
                }
                // The reward comes as soon as the ad is shown, with an empty map, while GDT
                // rewards only after the ad has been watched long enough.
                if (fullScreen && rewardListener != null) {
                    rewardListener.onReward(new HashMap<String, Object>());
                }
            }
        });
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        destroyed = true;
        close();
    }
}
