// Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves: loading makes a plain ad for the slot; showing puts its plain view over the activity, plays no
// video (onVideoComplete and onReward follow at once), and onADClose comes when the view is dismissed.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlainAds;

import java.util.HashMap;

public class RewardVideoAD extends LiteAbstractAD {
    // The slot id is this class's first String field: callers read it back by reflection.
    private final String posId;
    private final Context context;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.context = context;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (posId == null || posId.isEmpty()) {
                    listener.onError(new AdError(4001, "empty posId"));
                    return;
                }
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        if (!loaded || activity == null) {
            PlainAds.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(new AdError(4014, "ad not loaded"));
                    }
                }
            });
            return;
        }
        shown = true;
        View view = PlainAds.newAdView(activity, "reward video", posId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClick();
                }
            }
        });
        PlainAds.showDialog(activity, view, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADClose();
                }
            }
        });
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                listener.onReward(new HashMap<String, Object>());
            }
        });
    }
}
