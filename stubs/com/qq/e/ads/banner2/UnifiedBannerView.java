// Stand-in for com.qq.e.ads.banner2.UnifiedBannerView of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves: loading puts a plain view for the slot in this banner (onADReceive); it is exposed when attached
// to a window; a click reaches onADClicked. A plain ad has no price: getECPM() answers Constants.NONE_ECPM.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.Constants;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlainAds;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private int refreshSeconds;
    private boolean loaded;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Only stored: nothing here reloads the banner, unlike GDT, where a nonzero interval makes the
     * view fetch a new ad every that many seconds.
     */
    public void setRefresh(int seconds) {
        this.refreshSeconds = seconds;
    }

    public void loadAD() {
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (posId == null || posId.isEmpty()) {
                    listener.onNoAD(new AdError(4001, "empty posId"));
                    return;
                }
                View view = PlainAds.newAdView(getContext(), "banner", posId);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                removeAllViews();
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                loaded = true;
                listener.onADReceive();
                if (isAttachedToWindow()) {
                    expose();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            PlainAds.post(new Runnable() {
                @Override
                public void run() {
                    expose();
                }
            });
        }
    }

    private void expose() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposure();
        }
    }

    public int getECPM() {
        return Constants.NONE_ECPM;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public String getApkInfoUrl() {
        return null;
    }

    /**
     * Empty, as is the loss notice below, so no bidding result is reported anywhere, unlike GDT.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
    }
}
