// Stand-in for com.qq.e.ads.splash.SplashAD of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves:
// fetching makes a plain ad for the slot; showing puts a plain view in the container, counts down five seconds
// (onADTick each second) and then dismisses it. A click on the view reaches onADClicked.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlainAds;

/**
 * fetchDelay is only stored here, whereas in the SDK it sets how long fetching may take before
 * giving up, with 0 meaning the SDK's default.
 */
public class SplashAD extends LiteAbstractAD {
    private static final long SHOW_MILLIS = 5000L;

    private final String posId;
    private final Context context;
    private final SplashADListener listener;
    private final int fetchDelay;
    private TextView adView;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this(context, posId, listener, 0);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (posId == null || posId.isEmpty()) {
                    if (listener != null) {
                        listener.onNoAD(new AdError(4001, "empty posId"));
                    }
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
                }
            }
        });
    }

    public void showAd(final ViewGroup container) {
        if (container == null || posId == null || posId.isEmpty()) {
            PlainAds.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onNoAD(new AdError(4001, "no container or posId"));
                    }
                }
            });
            return;
        }
        adView = PlainAds.newAdView(container.getContext(), "splash", posId);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked();
                }
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADPresent();
                    listener.onADExposure();
                }
            }
        });
        for (long elapsed = 0; elapsed < SHOW_MILLIS; elapsed += 1000L) {
            final long left = SHOW_MILLIS - elapsed;
            PlainAds.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!dismissed && listener != null) {
                        listener.onADTick(left);
                    }
                }
            }, elapsed);
        }
        PlainAds.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dismissed) {
                    return;
                }
                dismissed = true;
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                if (listener != null) {
                    listener.onADDismissed();
                }
            }
        }, SHOW_MILLIS);
    }
}
