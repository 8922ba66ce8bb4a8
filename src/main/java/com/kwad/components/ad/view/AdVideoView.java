/*
 * Shows an ad video that plays or pauses itself according to how visible it is. Attach and
 * temporary-detach callbacks start or stop a polling loop driven by MessageHandler, and each tick
 * of handleMsg checks the visibility of targetView and calls startPlay or pausePlay. The
 * AtomicBoolean isDetached is the one gate shared by start and stop, so only one loop is started
 * per attach. startPlay uses the network state, the play config and the ad info to decide whether
 * an idle video begins, waits for the user, or shows a network error.
 */
package com.kwad.components.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.BaseAdVideoView;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoPlayerController;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ViewVisibilityHelper;
import com.kwad.sdk.utils.MessageHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;
import runtime.support.layout.params.StringBuilderHelper;

@SuppressLint({"ViewConstructor"})
public final class AdVideoView extends BaseAdVideoView implements MessageHandler.Callback {
    private boolean pausedByUser;
    private final MessageHandler handler = new MessageHandler(this);
    // Starts as true, so the first attach or finished temporary detach is what starts polling.
    private final AtomicBoolean isDetached = new AtomicBoolean(true);
    // Chooses what stopPolling does: release the player when true, or only pause it when false.
    private boolean releaseOnDetach = true;
    private View targetView = this;

    private final KsAdVideoPlayConfig playConfig;

    public AdVideoView(Context context, AdTemplate adTemplate, @NonNull VideoPlayerController controller, KsAdVideoPlayConfig ksAdVideoPlayConfig) {
        super(context, adTemplate, controller);
        this.playConfig = ksAdVideoPlayConfig;
    }

    private void startPolling() {
        // getAndSet returns the old value, so only the call that flips it from true to false posts
        // the first message. A second attach event while polling is already running does nothing.
        if (this.isDetached.getAndSet(false)) {
            Logger2.i(Base64Decryptor.decodeString(new byte[]{}, 193), StringDecoder.decryptString(new byte[]{}, 132));
            this.handler.sendEmptyMessage(1);
        }
    }

    private void stopPolling() {
        // Mirrors startPolling: only the call that moves the state from attached to detached
        // removes the pending poll messages and stops the player.
        if (!this.isDetached.getAndSet(true)) {
            Logger2.i(Base64Decryptor.decodeString(new byte[]{}, 84), Base64Decryptor.decodeString(new byte[]{}, 97));
            this.handler.removeCallbacksAndMessages(null);
            if (this.releaseOnDetach) {
                release();
            } else {
                this.videoPlayer.pause();
            }
        }
    }

    // Decides auto-play in this order. For a KSAdVideoPlayConfigImpl, auto-play type 1 allows any
    // connection, 2 allows only Wi-Fi, and 3 never allows it. Otherwise a nonzero data-flow value
    // picks any connection or Wi-Fi according to isDataFlowAutoStart. Any other config falls
    // through to the ad info flags.
    private boolean isAutoPlayAllowed() {
        KsAdVideoPlayConfig ksAdVideoPlayConfig = this.playConfig;
        if (ksAdVideoPlayConfig instanceof KSAdVideoPlayConfigImpl) {
            KSAdVideoPlayConfigImpl kSAdVideoPlayConfigImpl = (KSAdVideoPlayConfigImpl) ksAdVideoPlayConfig;
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 1) {
                return NetworkUtils.isNetworkConnected(this.mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 2) {
                return NetworkUtils.isWifiConnected(this.mContext);
            }
            if (kSAdVideoPlayConfigImpl.getVideoAutoPlayType() == 3) {
                return false;
            }
            if (kSAdVideoPlayConfigImpl.getDataFlowAutoStartValue() != 0) {
                return kSAdVideoPlayConfigImpl.isDataFlowAutoStart() ? NetworkUtils.isNetworkConnected(this.mContext) : NetworkUtils.isWifiConnected(this.mContext);
            }
        }
        // Example: a config with type 0 and data-flow value 0 reaches this point. If the ad
        // enables banner video auto-play, mobile data is enough; otherwise the always flag allows
        // Wi-Fi only, and with neither flag the result is false.
        if (AdInfoHelper.isBannerVideoAutoPlayEnabled(this.mAdInfo)) {
            return NetworkUtils.isNetworkConnected(this.mContext);
        }
        return AdInfoHelper.isBannerAutoPlayAlways(this.mAdInfo) ? NetworkUtils.isWifiConnected(this.mContext) : false;
    }

    // Checks the view's visibility every 500 ms and plays or pauses accordingly.
    @Override // com.kwad.sdk.utils.MessageHandler.Callback
    public final void handleMsg(Message message) {
        // While forcePlay is set, the message is dropped without rescheduling. The loop then ends,
        // and isDetached stays false until stopPolling runs.
        if (this.forcePlay) {
            return;
        }
        if (message.what == 1) {
            // Each tick passes targetView and 30 to ViewVisibilityHelper. A visible view starts
            // playback unless pausedByUser is set; any other result pauses playback.
            if (ViewVisibilityHelper.isViewVisible(this.targetView, 30)) {
                if (!this.pausedByUser) {
                    startPlay();
                }
            } else {
                pausePlay();
            }
            // Rescheduling follows both branches, so the check repeats until stopPolling removes
            // the pending messages.
            this.handler.sendEmptyMessageDelayed(1, 500L);
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.i(StringDecoder.decryptString(new byte[]{}, 110), Base64Decryptor.decodeString(new byte[]{}, 108));
        startPolling();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.i(StringDecoder.decryptString(new byte[]{}, 69), Base64Decryptor.decodeString(new byte[]{}, 52));
        stopPolling();
    }

    @Override // android.view.View
    public final void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        Logger2.i(StringDecoder.decryptString(new byte[]{}, 135), StringDecoder.decryptString(new byte[]{}, 70));
        startPolling();
    }

    @Override // android.view.View
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        Logger2.i(Base64Decryptor.decodeString(new byte[]{}, 219), Base64Decryptor.decodeString(new byte[]{}, 205));
        stopPolling();
    }

    @Override // android.view.View
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    @Override // android.view.View
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
    }

    @Override // com.kwad.components.core.video.BaseAdVideoView
    public final void startPlay() {
        // Only an idle player goes through the start checks. A paused or completed player
        // restarts, and one already playing is left alone, so repeated polling calls have no
        // effect on it.
        if (this.videoPlayer.isIdle()) {
            com.kwad.components.core.video.callback.VideoPlayCallback callback = this.playCallback;
            if (callback != null) {
                callback.onStart();
            }
            if (NetworkUtils.isNetworkConnected(this.mContext)) {
                hideNetworkError();
                // Any one of forcePlay, allowed auto-play or an earlier user start begins playback
                // after prepareStart.
                if (this.forcePlay) {
                    prepareStart();
                    this.videoPlayer.start();
                    return;
                } else if (isAutoPlayAllowed()) {
                    prepareStart();
                    this.videoPlayer.start();
                    return;
                } else if (this.userStarted) {
                    prepareStart();
                    this.videoPlayer.start();
                    return;
                } else {
                    // With none of them, the video stays idle: the tips view is hidden and the
                    // play button gets new layout params before the paused state is shown.
                    RelativeLayout.LayoutParams layoutParams = StringBuilderHelper.createLayoutParams(60, 60, 13, -1);
                    this.tipsView.setVisibility(View.GONE);
                    this.playButton.setLayoutParams(layoutParams);
                    showPausedState();
                    return;
                }
            }
            // Reached only without a network connection. The player stays idle, so the next poll
            // tick tries again.
            showNetworkError();
        } else if (this.videoPlayer.isPaused() || this.videoPlayer.isCompleted()) {
            prepareStart();
            this.videoPlayer.restart();
        }
    }
}
