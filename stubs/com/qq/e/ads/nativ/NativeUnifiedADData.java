// Stand-in for com.qq.e.ads.nativ.NativeUnifiedADData of the GDT (Tencent Youlianghui) ad SDK, which no Maven
// registry serves: the data of a native ad that the app renders itself.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getPictureWidth();

    int getPictureHeight();

    /** 1: picture and text; 2: video; 3: three pictures; 4: one picture. */
    int getAdPatternType();

    boolean isAppAd();

    /** Download state of the offered app; 0: none. */
    int getAppStatus();

    int getProgress();

    String getApkInfoUrl();

    Map<String, Object> getExtraInfo();

    int getECPM();

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerId);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                      List<View> clickViews);

    void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);

    void setVideoMute(boolean mute);

    void startVideo();

    void pauseVideo();

    void destroy();
}
