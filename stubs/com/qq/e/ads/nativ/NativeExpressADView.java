// Stand-in for com.qq.e.ads.nativ.NativeExpressADView of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves: rendering puts a plain view of the ad's size in this frame (onRenderSuccess); it is exposed when
// attached to a window; a click reaches onADClicked. A plain ad has no price: getECPM() answers
// Constants.NONE_ECPM.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.constants.Constants;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.PlainAds;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final ADSize adSize;
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();
    private NativeExpressMediaListener mediaListener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize adSize, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
    }

    public void render() {
        View view = PlainAds.newAdView(getContext(), "express", posId);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onADClicked(NativeExpressADView.this);
                }
            }
        });
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null || adSize.getWidth() == ADSize.FULL_WIDTH ? LayoutParams.MATCH_PARENT
                : Math.round(adSize.getWidth() * density);
        // AUTO_HEIGHT becomes a fixed 180 dp, unlike GDT, which sizes the height to the rendered
        // content. At density 3, ADSize(340, AUTO_HEIGHT) gives 1020 by 540 pixels.
        int height = adSize == null || adSize.getHeight() == ADSize.AUTO_HEIGHT ? Math.round(180 * density)
                : Math.round(adSize.getHeight() * density);
        removeAllViews();
        addView(view, new LayoutParams(width, height));
        rendered = true;
        PlainAds.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                }
                if (isAttachedToWindow()) {
                    expose();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered) {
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
            listener.onADExposure(this);
        }
    }

    /**
     * Always reports pattern 1, picture and text, and preloadVideo below does nothing, while GDT
     * reports the ad's real pattern and caches its video.
     */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getAdPatternType() {
                return 1;
            }
        };
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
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

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void destroy() {
        removeAllViews();
        rendered = false;
    }
}
