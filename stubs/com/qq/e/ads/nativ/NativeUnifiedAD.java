// Stand-in for com.qq.e.ads.nativ.NativeUnifiedAD of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry
// serves: loading makes plain picture-and-text ads for the slot (their picture is a drawable of the app's
// resources). A bound ad is exposed when its container is attached to a window; clicks on the views given to
// bindAdToView reach the event listener.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.Constants;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlainAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedAD {
    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;
    private int minVideoDuration;
    private int maxVideoDuration;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
        this.minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        this.maxVideoDuration = seconds;
    }

    public void loadData(final int count) {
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
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new PlainData(context, posId, i));
                }
                listener.onADLoaded(ads);
            }
        });
    }

    /** A plain picture-and-text ad made from the request. */
    static final class PlainData implements NativeUnifiedADData {
        private final String posId;
        private final int index;
        private final String imageUrl;
        private final Map<String, Object> extraInfo = new HashMap<>();
        private NativeADEventListener eventListener;
        private NativeADMediaListener mediaListener;
        private boolean exposed;
        private boolean destroyed;

        PlainData(Context context, String posId, int index) {
            this.posId = posId;
            this.index = index;
            this.imageUrl = PlainAds.imageUrl(context);
        }

        /**
         * The title is the slot id, the description is empty and the picture is always 1280 by 720
         * whatever the drawable, while GDT returns the ad's own text and picture size.
         */
        @Override
        public String getTitle() {
            return posId;
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getIconUrl() {
            return imageUrl;
        }

        @Override
        public String getImgUrl() {
            return imageUrl;
        }

        @Override
        public List<String> getImgList() {
            return Collections.singletonList(imageUrl);
        }

        @Override
        public int getPictureWidth() {
            return 1280;
        }

        @Override
        public int getPictureHeight() {
            return 720;
        }

        @Override
        public int getAdPatternType() {
            return 1;
        }

        @Override
        public boolean isAppAd() {
            return false;
        }

        @Override
        public int getAppStatus() {
            return 0;
        }

        @Override
        public int getProgress() {
            return 0;
        }

        @Override
        public String getApkInfoUrl() {
            return null;
        }

        @Override
        public Map<String, Object> getExtraInfo() {
            return extraInfo;
        }

        @Override
        public int getECPM() {
            return Constants.NONE_ECPM;
        }

        @Override
        public void sendWinNotification(int price) {
        }

        @Override
        public void sendLossNotification(int price, int reason, String winnerId) {
        }

        /**
         * logoParams is ignored and no ad logo is added to the container, unlike GDT, which places
         * its logo there. Clicks only reach the listener, and no landing page opens.
         */
        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                                 List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    if (view != null) {
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                click(v);
                            }
                        });
                    }
                }
            }
            if (container == null) {
                return;
            }
            if (container.isAttachedToWindow()) {
                postExposure();
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        postExposure();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }

        private void postExposure() {
            PlainAds.post(new Runnable() {
                @Override
                public void run() {
                    if (!exposed && !destroyed && eventListener != null) {
                        exposed = true;
                        eventListener.onADExposed();
                    }
                }
            });
        }

        private void click(View view) {
            if (destroyed || eventListener == null) {
                return;
            }
            if (eventListener instanceof NativeADEventListenerWithClickInfo) {
                ((NativeADEventListenerWithClickInfo) eventListener).onADClicked(view);
            } else {
                eventListener.onADClicked();
            }
        }

        /**
         * The media listener is only stored: no video ever plays here, and the mute, start and
         * pause calls below do nothing.
         */
        @Override
        public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener) {
            this.mediaListener = listener;
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            this.eventListener = listener;
        }

        @Override
        public void setVideoMute(boolean mute) {
        }

        @Override
        public void startVideo() {
        }

        @Override
        public void pauseVideo() {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
