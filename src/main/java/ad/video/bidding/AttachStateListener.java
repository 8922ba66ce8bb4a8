/*
 * Ties an XNativeView's playback to window attachment, rendering the video when the view is
 * attached and pausing it when detached, so playback stops while off screen.
 */
package ad.video.bidding;

import android.view.View;

import com.baidu.mobads.sdk.api.XNativeView;

public class AttachStateListener implements View.OnAttachStateChangeListener {
    public final XNativeView videoView;

    public AttachStateListener(XNativeView nativeView) {
        this.videoView = nativeView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        videoView.render();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        videoView.pause();
    }
}
