// Stand-in for com.baidu.mobads.sdk.api.XNativeView of the Baidu Mobads ad SDK, which no Maven registry serves: the
// view that plays a feed ad's video; here it shows a plain view and plays nothing.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class XNativeView extends RelativeLayout {
    private NativeResponse nativeItem;
    private INativeVideoListener videoListener;
    private boolean mute = true;
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightInDp;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse nativeItem) {
        this.nativeItem = nativeItem;
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
        this.videoListener = listener;
    }

    /**
     * Only adds a plain view and reports onRenderingStart; no video plays, so onResume,
     * onCompletion and onError never come, unlike the SDK's view.
     */
    public void render() {
        if (getChildCount() == 0 && nativeItem != null) {
            addView(PlainAds.newAdView(getContext(), "video", nativeItem.getTitle()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (videoListener != null) {
            videoListener.onRenderingStart();
        }
    }

    public void pause() {
        if (videoListener != null) {
            videoListener.onPause();
        }
    }

    /**
     * This setting and the progress settings below are stored but never applied in this stub, as
     * no video plays.
     */
    public void setVideoMute(boolean mute) {
        this.mute = mute;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setProgressBarColor(int color) {
        this.progressBarColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }

    public void setProgressHeightInDp(int heightInDp) {
        this.progressHeightInDp = heightInDp;
    }
}
